/*
 * Gson-mapped tag with a numeric id, slug and title, each null when its key is absent.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("id")  val id: Int? = null,
    @SerializedName("slug")  val slug: String? = null,
    @SerializedName("title")  val title: String? = null

)
