/*
 * Gson model of one card section: title, type, an Int featured value and its DataItem list, all
 * nullable.
 */
package mm.cws.telenor.app.mvp.model.xshop

import com.google.gson.annotations.SerializedName

data class CardsItem(
    @SerializedName("featured")
    val featured: Int? = null,
    @SerializedName("data")
    val data: List<DataItem>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null
)
