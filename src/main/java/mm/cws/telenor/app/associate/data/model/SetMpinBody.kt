/*
 * Wraps a single non-null mpin string in an immutable data class.
 */
package mm.cws.telenor.app.associate.data.model

data class SetMpinBody(
    val mpin: String
)
