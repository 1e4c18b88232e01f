package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * Unlike its siblings, this has no defaults: direct construction must pass all three, even if
 * null.
 */
data class NoPackFoundLink(
    @JsonName("link")  val link: String?,
    @JsonName("linkInApp") val linkInApp: Int?,
    @JsonName("linkText") val linkText: String?
)
