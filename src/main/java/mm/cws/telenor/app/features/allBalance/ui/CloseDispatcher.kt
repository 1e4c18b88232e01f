/*
 * A no-argument callback that sends AllBalanceEvent.Cancel to the supplied handler on each call.
 */
package mm.cws.telenor.app.features.allBalance.ui

internal class CloseDispatcher(private val onAction: (AllBalanceEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        this.dispatch()
    }
    fun dispatch() {
        this.onAction(AllBalanceEvent.Cancel)
    }
}
