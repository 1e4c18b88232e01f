/*
 * Top-level result holding Mappings and a list of Tag, each Tag carrying its categories and their
 * packs.
 */
package mm.cws.telenor.app.mvp.model.shop.tagPacksv5

import mm.cws.telenor.app.mvp.model.shop.packv5.Mappings
import com.google.gson.annotations.SerializedName

data class TagPacksv5(
  @SerializedName("mappings" ) val mappings : Mappings?   = Mappings(),
  @SerializedName("tags"     ) val tags     : List<Tag>? = emptyList(),
)
