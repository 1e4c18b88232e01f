package mm.cws.telenor.app.cinema.data.model

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * Every field is optional, so a banner may arrive without an image or link. Only the title can be
 * reassigned after parsing.
 */
data class LiveTvBanner(
    @JsonName("image")
    val image: ImageUrl? = null,
    @JsonName("link")
    val link: String? = null,
    @JsonName("title")
    var title: String? = null
)
