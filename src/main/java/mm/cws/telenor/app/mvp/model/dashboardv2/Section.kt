/*
 * A titled group of nullable cards, with an id, a type string and an optional see-more link.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class Section(
    val cards: List<Card?>?,
    val id: Int?,
    val seeMore: SeeMore?,
    val title: String?,
    val type: String?
)
