/*
 * Holds one star point activity row for a list; the row's list id is its id, and its action
 * defaults to the details action.
 */
package mm.cws.telenor.app.star.data.model

import unnamed.SimpleListItem

data class StarPointActivityItem(
    val id: String,
    val pointTitle: String,
    val subTitle: String,
    val iconText: String? = null,
    val action: String = STAR_POINT_ACTION_DETAILS
) : SimpleListItem {
    override fun getSimpleListItemId(): String =
        id
}
