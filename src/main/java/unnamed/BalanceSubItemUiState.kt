/*
 * Holds display data for one balance sub-item row, mostly as UiText.
 */
package unnamed

import mm.cws.telenor.app.composeCommon.UiText

data class BalanceSubItemUiState(
    val offerId: String?,
    val title: String?,
    val amount: UiText,
    val unit: UiText,
    val validityText: UiText,
    val isValidityExpired: Boolean,
    val buttonAction: BalanceButtonAction,
    val buttonText: UiText,
    val allBalanceType: AllBalanceType,
)
