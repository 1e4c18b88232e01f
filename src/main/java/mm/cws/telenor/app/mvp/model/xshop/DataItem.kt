/*
 * One card entry: an Image holding 2x and 3x URLs, a link, and Int values read from isAccess and
 * link_in_app.
 */
package mm.cws.telenor.app.mvp.model.xshop

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("isAccess")
    val isAccess: Int? = null,
    @SerializedName("link_in_app")
    val linkInApp: Int? = null
)
