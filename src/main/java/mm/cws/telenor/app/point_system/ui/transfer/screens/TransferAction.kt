/*
 * Inputs that carry OTP edits, countdown ticks with formatted text, the request id and type, a
 * reset, and a wrapped TransferEffect.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

sealed interface TransferAction {
    data class OtpChange(val otp: String?) : TransferAction
    data class CountDown(val formated: String, val countDown: Long) : TransferAction
    data class SetArgument(val requestId: Int, val requestType: String) : TransferAction
    object Reset : TransferAction
    data class Actions(val action: TransferEffect) : TransferAction
}
