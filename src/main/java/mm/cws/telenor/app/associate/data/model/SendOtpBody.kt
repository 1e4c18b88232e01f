/*
 * Wraps a single non-null requestId string in an immutable data class.
 */
package mm.cws.telenor.app.associate.data.model

data class SendOtpBody(
    val requestId: String
)
