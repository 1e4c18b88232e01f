/*
 * Bundles a requestId with the current and new mpin, all immutable and non-null.
 */
package mm.cws.telenor.app.associate.data.model

data class ResetMpinBody(
    val requestId: String,
    val current_mpin: String,
    val new_mpin: String
)
