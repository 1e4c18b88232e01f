/*
 * Holds an optional type, URL and title describing one link.
 */
package mm.cws.telenor.app.mvp.model.common

data class AtomLink (
    val type: String?,
    val url: String?,
    val title: String?
)
