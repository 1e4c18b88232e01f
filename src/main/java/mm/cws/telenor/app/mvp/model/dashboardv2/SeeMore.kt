/*
 * Title, type and url strings for a see-more link, all nullable.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class SeeMore(
    val title: String?,
    val type: String?,
    val url: String?
)
