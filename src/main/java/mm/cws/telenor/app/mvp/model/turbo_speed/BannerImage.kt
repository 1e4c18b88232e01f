/*
 * Holds the banner's two image strings, read from JSON keys "2x" and "3x".
 */
package mm.cws.telenor.app.mvp.model.turbo_speed

import com.google.gson.annotations.SerializedName

data class BannerImage(

    @field:SerializedName("2x")
    var image2x: String? = null,

    @field:SerializedName("3x")
    var image3x: String? = null

)
