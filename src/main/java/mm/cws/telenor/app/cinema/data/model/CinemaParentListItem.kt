package mm.cws.telenor.app.cinema.data.model

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName
import unnamed.SimpleListItem

data class CinemaParentListItem(
    @JsonName("catId")
    var catId: Int? = null,
    @JsonName("categoryName")
    var categoryName: String? = null,
    @JsonName("image")
    var image: ImageUrl? = null,
    @JsonName("items")
    var items: List<CinemaListItem>? = null
) : SimpleListItem {
  /**
   * A null catId yields the id "null", which every category without an id then shares.
   */
  override fun getSimpleListItemId(): String = catId.toString()
}
