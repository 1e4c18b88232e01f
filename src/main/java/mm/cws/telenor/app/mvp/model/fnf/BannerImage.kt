package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class BannerImage(
    @field:JsonName("image2x")
    var image2x: String? = null,
    @field:JsonName("image3x")
    var image3x: String? = null
)
