/*
 * Gson fills a banner's image, link and title from JSON; any missing key stays null, and only
 * title can be reassigned.
 */
package mm.cws.telenor.app.cinema.data.model

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

data class LiveTvBanner(
    @SerializedName("image")
    val image: ImageUrl? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("title")
    var title: String? = null
)
