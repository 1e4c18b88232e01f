package mm.cws.telenor.app.mvp.model.turbo_speed

import unnamed.JsonName

/**
 * The annotated keys "2x" and "3x" differ from the property names image2x and image3x.
 */
data class BannerImage(

    @field:JsonName("2x")
    var image2x: String? = null,

    @field:JsonName("3x")
    var image3x: String? = null

)
