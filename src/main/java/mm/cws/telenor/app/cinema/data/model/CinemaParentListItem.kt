/*
 * Holds one category row of cinema titles, filled by Gson from the catId, categoryName, image and
 * items keys. Its list id is catId as text, so a null catId gives "null".
 */
package mm.cws.telenor.app.cinema.data.model

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class CinemaParentListItem(
    @SerializedName("catId")
    var catId: Int? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("image")
    var image: ImageUrl? = null,
    @SerializedName("items")
    var items: List<CinemaListItem>? = null
) : SimpleListItem {
  override fun getSimpleListItemId(): String = catId.toString()
}
