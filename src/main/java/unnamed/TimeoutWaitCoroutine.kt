/*
 * Applies a pointer-event timeout to a handler coroutine. If no continuation is pending when the
 * delay ends, nothing happens.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.delay

internal class TimeoutWaitCoroutine(
    private val timeoutMillis: Long,
    private val owner: PointerInputNode.HandlerCoroutine
) {
    // Waits out the timeout, then fails the owner's pending continuation
    suspend operator fun invoke() {
        // The two delays add up to exactly timeoutMillis.
        delay(timeoutMillis - 1)
        delay(1)
        owner.pendingContinuation
            ?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
    }
}
