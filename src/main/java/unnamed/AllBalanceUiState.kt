package unnamed

import mm.cws.telenor.app.composeCommon.UiText
import mm.cws.telenor.app.data.model.ApiError

/**
 * The all-balance screen: the main balance header, the groups of packs, the unsubscribe
 * confirmation ([dialog]), the outcome of an unsubscribe ([info]) and an error.
 */
data class AllBalanceUiState(
    val isLoading: Boolean = false,
    val balanceHeader: BalanceHeaderUiState? = null,
    val items: List<BalanceGroupUiState> = emptyList(),
    val dialog: ConfirmUnsubscribeDialog? = null,
    val info: MessageDialogState? = null,
    val errorMessage: ApiError? = null,
)

/** The confirmation asked before unsubscribing [item], or every VAS when [isAllVas]. */
data class ConfirmUnsubscribeDialog(
    val isAllVas: Boolean,
    val message: UiText,
    val item: BalanceSubItemUiState?,
)

/** A message from the server (an unsubscribe's answer). */
data class MessageDialogState(
    val title: String?,
    val message: String,
)

/** One group's card: its type and rows. */
data class BalanceGroupUiState(
    val type: AllBalanceType,
    val items: List<BalanceSubItemUiState>,
)

/** The main balance at the top of the screen. */
data class BalanceHeaderUiState(
    val amount: String,
    val currency: String,
    val isPostpaid: Boolean,
    val isKyoThone: Boolean,
)
