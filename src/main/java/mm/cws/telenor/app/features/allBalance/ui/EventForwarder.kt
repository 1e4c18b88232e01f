/*
 * Adapts the view model into an action handler: each action passed in goes straight to onEvent.
 */
package mm.cws.telenor.app.features.allBalance.ui

internal class EventForwarder(private val viewModel: AllBalanceViewModel) : (AllBalanceAction) -> Unit {
    override fun invoke(event: AllBalanceAction) = this.forwardEvent(event)

    fun forwardEvent(event: AllBalanceAction) = this.viewModel.onEvent(event)
}
