/*
 * Callback that sends RequestUnsubscribe for one item. The all-VAS flag is always false, and the
 * second flag is true only when the group's type is AutoRenew.
 */
package mm.cws.telenor.app.features.allBalance.ui


import unnamed.BalanceGroupUiState
import unnamed.AllBalanceType
import unnamed.BalanceSubItemUiState

final class RenewClickAction(private val onEvent: Function1<AllBalanceAction, Unit>, private val group: BalanceGroupUiState, private val item: BalanceSubItemUiState) : Function0<Unit> {
    override fun invoke() {
      onEvent.invoke(AllBalanceAction.RequestUnsubscribe(false, this.group.type == AllBalanceType.AutoRenew, this.item))
    }
}
