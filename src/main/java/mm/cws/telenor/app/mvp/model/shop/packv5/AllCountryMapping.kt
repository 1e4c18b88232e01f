/*
 * Gson maps an id, title and ImageUrl into this record, and any field missing from the JSON keeps
 * its default.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

data class AllCountryMapping(

    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("image")
    val image: ImageUrl? = ImageUrl(),

    @SerializedName("title")
    val title: String? = ""
)
