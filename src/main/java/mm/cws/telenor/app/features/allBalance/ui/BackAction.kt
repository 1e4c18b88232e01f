package mm.cws.telenor.app.features.allBalance.ui


/**
 * Back-press callback that sends a single Back action to onEvent.
 */
final class BackAction(private val onEvent: Function1<AllBalanceAction, Unit>) : Function0<Unit> {
    override fun invoke() {
        onEvent.invoke(AllBalanceAction.Back)
    }
}
