/*
 * Holds a tag's id, slug and title, and any of the three may be null.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class PackTag(
    val id: Int?,
    val slug: String?,
    val title: String?
)
