package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay as Delayed

/**
 * 在主线程处理任务的调度程序。
 */
public abstract class MainDispatcher : CoroutineDispatcher(), Delayed
