/*
 * Holds one requestId string, with the same shape as SendOtpBody.
 */
package mm.cws.telenor.app.associate.data.model

data class SendOtpResponse(
    val requestId: String
)
