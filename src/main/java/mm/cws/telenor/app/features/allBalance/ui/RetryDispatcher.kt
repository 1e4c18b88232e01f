/*
 * A no-argument callback that sends AllBalanceEvent.Retry to the supplied handler on each call.
 */
package mm.cws.telenor.app.features.allBalance.ui

internal class RetryDispatcher(private val onAction: (AllBalanceEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        this.dispatch()
    }
    fun dispatch() {
        this.onAction(AllBalanceEvent.Retry)
    }
}
