/*
 * Immutable OTP screen state; countDown starts at 60000 and other fields default to empty, false
 * or zero.
 */
package unnamed

data class TransferOtpUiState(
    val isLoading: Boolean = false,
    val number: String = "",
    val otp: String = "",
    val countDown: Long = 60000,
    val resendTimer: String = "",
    val isResendEnable: Boolean = false,
    val requestId: Int = 0,
    val requestType: String = "",
)
