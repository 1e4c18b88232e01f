package mm.cws.telenor.app.mvp.model.turbo_speed

import unnamed.JsonName

/**
 * The "banner_image" key is snake_case, unlike the other keys; renaming bannerImage leaves that
 * key unchanged.
 */
data class Response(

    @field:JsonName("banner_image")
    var bannerImage: BannerImage? = null,

    @field:JsonName("buttonState")
    var buttonState: String? = null,

    @field:JsonName("description")
    var description: String? = null,

    @field:JsonName("subscribeLater")
    var subscribeLater: String? = null,

    @field:JsonName("popUp")
    var popUp: String? = null

)
