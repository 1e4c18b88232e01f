/*
 * Gson model for a banner's two optional image strings, image2x and image3x.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class BannerImage(
    @field:SerializedName("image2x")
    var image2x: String? = null,
    @field:SerializedName("image3x")
    var image3x: String? = null
)
