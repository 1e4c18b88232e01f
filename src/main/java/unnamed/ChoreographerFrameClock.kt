/*
 * Adapts Android's Choreographer to Compose's MonotonicFrameClock. Each withFrameNanos call
 * suspends, posts a one-shot frame callback, and resumes with onFrame's result at the next frame;
 * cancelling the caller removes the pending callback.
 */
package unnamed

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

object ChoreographerFrameClock : MonotonicFrameClock {

    // Obtained on the main thread, since Choreographer instances are per-looper
    private val frameChoreographer: Choreographer =
        runBlocking(Dispatchers.Main.immediate) {
            Choreographer.getInstance()
        }

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return suspendCancellableCoroutine { continuation ->
            val frameClockCallback = FrameCallbackAdapter(continuation, onFrame)
            choreographer.postFrameCallback(frameClockCallback)
            // Without this removal, onFrame would still run on the next frame for a caller that
            // has already been cancelled.
            continuation.invokeOnCancellation {
                choreographer.removeFrameCallback(frameClockCallback)
            }
        }
    }

    private val choreographer get() = frameChoreographer

    private class FrameCallbackAdapter<R>(
        private val cont: CancellableContinuation<R>,
        private val onFrame: (frameTimeNanos: Long) -> R
    ) : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // Exceptions thrown by onFrame are captured here and rethrown in the suspended caller
            // instead of escaping into the Choreographer.
            cont.resumeWith(runCatching { onFrame(frameTimeNanos) })
        }
    }
}
