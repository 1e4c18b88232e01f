/*
 * Success branch of RegResponse with an optional title and message, both of which are null by
 * default.
 */
package mm.cws.telenor.app.associate.data.model

data class RegSuccess(val title: String? = null, val message: String? = null) : RegResponse()
