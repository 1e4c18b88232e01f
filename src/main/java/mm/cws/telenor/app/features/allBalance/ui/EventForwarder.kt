package mm.cws.telenor.app.features.allBalance.ui

/**
 * Passes every event unchanged to viewModel.onEvent.
 */
internal class EventForwarder(private val viewModel: AllBalanceViewModel) : (AllBalanceEvent) -> Unit {
    override fun invoke(p0: AllBalanceEvent) = this.forwardEvent(p0)

    fun forwardEvent(p0: AllBalanceEvent) = this.viewModel.onEvent(p0)
}
