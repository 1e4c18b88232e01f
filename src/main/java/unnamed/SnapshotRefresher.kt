package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object SnapshotRefresher {

    private val applying = AtomicBoolean(false)
    private val started = AtomicBoolean(false)

    /**
     * Registers a global snapshot write observer that schedules apply notifications.
     * Safe to call multiple times; first successful call establishes the observer.
     */
    fun startRefresh() {
        if (!started.compareAndSet(false, true)) {
            return
        }

        val channel = Channel<Unit>(1)

        val refresherScope = CoroutineScope(UiDispatcher.main)

        refresherScope.launch {
            channel.consumeEach {
                // Reset before sending, so writes made during this pass schedule another one.
                applying.set(false)
                Snapshot.sendApplyNotifications()
            }
        }

        Snapshot.registerGlobalWriteObserver {
            // Only the first write after a pass sends; later writes are covered by the
            // notification already pending.
            if (applying.compareAndSet(false, true)) {
                channel.trySend(Unit)
            }
        }
    }
}
