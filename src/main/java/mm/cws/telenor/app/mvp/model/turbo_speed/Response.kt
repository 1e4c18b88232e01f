/*
 * Gson model of the turbo speed payload: banner images plus string fields for button state,
 * description, subscribe-later text and pop-up.
 */
package mm.cws.telenor.app.mvp.model.turbo_speed

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so JSON keys that are absent leave it null.
 */
data class Response(

    @field:SerializedName("banner_image")
    var bannerImage: BannerImage? = null,

    @field:SerializedName("buttonState")
    var buttonState: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("subscribeLater")
    var subscribeLater: String? = null,

    @field:SerializedName("popUp")
    var popUp: String? = null

)
