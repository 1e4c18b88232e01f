/*
 * One-off outcomes for the transfer screens, delivered once instead of kept in state: popups,
 * navigation, and success or error notices.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

import mm.cws.telenor.app.data.model.ApiError

sealed interface TransferEffect {
    data class ErrorPopup(val apiError: ApiError?) : TransferEffect
    /**
     * Emitted when the balance check on confirm fails.
     */
    data object LowBalancePopup : TransferEffect
    data class NavigateToOtpScree(val requestId: Int, val requestType: String) : TransferEffect

    // the code step's (TransferOtpViewModel)
    data class ShowError(val error: ApiError?) : TransferEffect
    data class ShowSuccess(val title: String, val message: String) : TransferEffect
    data object NavigateToDashboard : TransferEffect
}
