/*
 * Click callback that sends ConfirmUnsubscribe to onEvent, reading isAllVas and item from
 * dialogState at each click rather than at construction.
 */
package mm.cws.telenor.app.features.allBalance.ui


import unnamed.ConfirmUnsubscribeDialog

final class BalanceClickAction(private val onEvent: Function1<AllBalanceAction, Unit>, private val dialogState: ConfirmUnsubscribeDialog) : Function0<Unit> {
    override fun invoke() {
        onEvent.invoke(AllBalanceAction.ConfirmUnsubscribe(this.dialogState.isAllVas, this.dialogState.item))
    }
}
