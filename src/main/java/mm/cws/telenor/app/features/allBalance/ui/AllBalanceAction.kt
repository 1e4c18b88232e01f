/*
 * Sealed set of user actions for the all-balance screen, so a handler can match them exhaustively
 * with when. Only BuyAgain, RequestUnsubscribe and ConfirmUnsubscribe carry data.
 */
package mm.cws.telenor.app.features.allBalance.ui

import unnamed.AllBalanceType
import unnamed.BalanceSubItemUiState

sealed interface AllBalanceAction {

    object Retry : AllBalanceAction
    object Back : AllBalanceAction
    object Refresh : AllBalanceAction
    object Cancel : AllBalanceAction

    data class BuyAgain(val type: AllBalanceType) : AllBalanceAction

    /**
     * Unlike ConfirmUnsubscribe, this request also carries isAutoRenew, which is false when
     * omitted.
     */
    data class RequestUnsubscribe(
        val isAllVas: Boolean,
        val isAutoRenew: Boolean = false,
        val item: BalanceSubItemUiState?
    ) : AllBalanceAction

    data class ConfirmUnsubscribe(
        val isAllVas: Boolean,
        val item: BalanceSubItemUiState?,
    ) : AllBalanceAction

    data object DismissDialog : AllBalanceAction

}
