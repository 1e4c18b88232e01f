/*
 * Holds a single nullable state string, checked by callers after parsing.
 */
package mm.cws.telenor.app.associate.data.model

data class VerifyMpinResponse(
    val state: String?
)
