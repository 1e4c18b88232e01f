/*
 * Gson payload pairing the category list with Mappings; a missing mappings key gives an empty
 * Mappings rather than null.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

data class PackRevampV5Data(
    @SerializedName("categories") val categories: List<Category>? = emptyList(),
    @SerializedName("mappings") val mappings: Mappings? = Mappings()
)
