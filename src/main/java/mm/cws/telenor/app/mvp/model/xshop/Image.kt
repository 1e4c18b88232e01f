/*
 * Gson model of an image's URLs, read from the JSON keys "3x" and "2x", both nullable.
 */
package mm.cws.telenor.app.mvp.model.xshop

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("3x")
    val jsonMember3x: String? = null,
    @SerializedName("2x")
    val jsonMember2x: String? = null
)
