/*
 * Click callback that asks to buy the item's balance type again, sending BuyAgain with
 * item.allBalanceType to onEvent.
 */
package mm.cws.telenor.app.features.allBalance.ui


import unnamed.BalanceSubItemUiState

final class ItemClickAction(private final val onEvent: Function1<AllBalanceAction, Unit>, 
		private final val item: BalanceSubItemUiState) : Function0<Unit> {
    override fun invoke() {
        onEvent.invoke(AllBalanceAction.BuyAgain(this.item.allBalanceType))
    }
}
