/*
 * Request body for changing an MPIN; only requestId may be null.
 */
package mm.cws.telenor.app.associate.data.model

data class ChangeMpinBody(val requestId: String?, val current_mpin: String, val new_mpin: String)
