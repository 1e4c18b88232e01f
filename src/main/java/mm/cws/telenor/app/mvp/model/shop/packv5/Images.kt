/*
 * Gson maps an image entry into this record: an Image, a link string and a linkInApp integer.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import mm.cws.telenor.app.mvp.model.Image
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so code that builds one must pass all three values.
 */
data class Images(

    @SerializedName("image")
    val image: Image?,

    @SerializedName("link")
    val link: String?,

    @SerializedName("linkInApp")
    val linkInApp: Int?
)
