package dispatch

import coroutines.CoroutineDispatcher
import coroutines.Delayed

/**
 * 在主线程处理任务的调度程序。
 */
public abstract class MainDispatcher : CoroutineDispatcher(), Delayed
