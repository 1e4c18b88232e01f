/*
 * Gson maps an id and an ImageUrl into this record, and both keep their defaults when the JSON
 * leaves them out.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

data class CategoryIcon(

    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("image")
    val image: ImageUrl? = ImageUrl()
)
