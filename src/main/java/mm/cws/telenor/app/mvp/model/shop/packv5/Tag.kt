package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * Every field defaults to null, and data-class equality compares id, slug and title together.
 */
data class Tag(
    @JsonName("id")  val id: Int? = null,
    @JsonName("slug")  val slug: String? = null,
    @JsonName("title")  val title: String? = null

)
