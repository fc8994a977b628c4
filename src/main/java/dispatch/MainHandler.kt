/*
 * Runs coroutine blocks and delayed resumptions as runnables posted to one handler's thread, so
 * every resume happens on that thread.
 */
package dispatch

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs coroutines on the thread of [handler] (the main looper's, from [MainDispatcherLoader]).
 */
class MainHandler(private val handler: Handler) : MainDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // The delay is capped at half of Long.MAX_VALUE because Handler adds it to the current
        // uptime, and a larger value would overflow.
        handler.postDelayed(resume, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        // Cancelling the coroutine removes the pending runnable, so a cancelled delay never
        // resumes.
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }
}
