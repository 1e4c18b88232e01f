/*
 * Pairs a request id with an OTP; neither may be null.
 */
package mm.cws.telenor.app.associate.data.model

data class VerifyOtpBody(
    val requestId: String,
    val otp: String
)
