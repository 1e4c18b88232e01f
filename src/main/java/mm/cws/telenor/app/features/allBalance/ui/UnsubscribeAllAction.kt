package mm.cws.telenor.app.features.allBalance.ui


final class UnsubscribeAllAction(private val onEvent: Function1<AllBalanceAction, Unit>) : Function0<Unit> {
    override fun invoke() {
      // No item is passed, and the true flag marks the request as covering every service.
      onEvent.invoke(AllBalanceAction.RequestUnsubscribe(true, item = null))
    }
}
