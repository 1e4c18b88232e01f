package mm.cws.telenor.app.mvp.model.shop.packv5

import mm.cws.telenor.app.mvp.model.Image
import unnamed.JsonName

/**
 * There are no defaults, so every argument must be passed, even if it is null.
 */
data class Images(

    @JsonName("image")
    val image: Image?,

    @JsonName("link")
    val link: String?,

    @JsonName("linkInApp")
    val linkInApp: Int?
)
