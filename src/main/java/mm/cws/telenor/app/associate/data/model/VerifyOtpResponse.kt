/*
 * Holds a single nullable state string, shaped like the MPIN response.
 */
package mm.cws.telenor.app.associate.data.model

data class VerifyOtpResponse(
    val state: String?
)
