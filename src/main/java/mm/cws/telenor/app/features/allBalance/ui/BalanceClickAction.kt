package mm.cws.telenor.app.features.allBalance.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import unnamed.UnsubscribeDialogState

final class BalanceClickAction(private val onEvent: Function1<AllBalanceAction, Unit>, private val dialogState: UnsubscribeDialogState) : Function0<Unit> {
    override fun invoke() {
        // Confirms the pending unsubscribe, using the item and the all-flag stored in the dialog
        // state.
        onEvent.invoke(AllBalanceAction.ConfirmUnsubscribe(this.dialogState.item, this.dialogState.isAll))
    }
}
