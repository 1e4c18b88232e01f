/*
 * Supplies frame times by waiting 16 ms on the main dispatcher, then calling onFrame with
 * System.nanoTime().
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object FrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        withContext(Dispatchers.Main) {
            delay(16)
            onFrame(System.nanoTime())
        }
}
