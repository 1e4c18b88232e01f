package mm.cws.telenor.app.mvp.model.shop.packv5

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * Defaults are 0, an empty title and a new ImageUrl rather than null, though the types still allow
 * null.
 */
data class AllCountryMapping(

    @JsonName("id")
    val id: Int? = 0,

    @JsonName("image")
    val image: ImageUrl? = ImageUrl(),

    @JsonName("title")
    val title: String? = ""
)
