package mm.cws.telenor.app.features.allBalance.ui

/**
 * Passes every event unchanged to viewModel.onEvent.
 */
internal class EventForwarder(private val viewModel: AllBalanceViewModel) : (AllBalanceAction) -> Unit {
    override fun invoke(p0: AllBalanceAction) = this.forwardEvent(p0)

    fun forwardEvent(p0: AllBalanceAction) = this.viewModel.onEvent(p0)
}
