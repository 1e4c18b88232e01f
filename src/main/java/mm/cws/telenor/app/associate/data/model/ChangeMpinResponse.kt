/*
 * Response to an MPIN change, carrying a single is_first flag.
 */
package mm.cws.telenor.app.associate.data.model

data class ChangeMpinResponse(
        val is_first: Boolean
)
