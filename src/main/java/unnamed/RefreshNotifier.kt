package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells the screens showing points or balances that a purchase changed them. */
object RefreshNotifier {
    private val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshEvents: SharedFlow<Unit> = refreshes

    fun notifyRefresh() {
        refreshes.tryEmit(Unit)
    }
}
