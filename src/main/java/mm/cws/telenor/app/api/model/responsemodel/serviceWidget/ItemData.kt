package mm.cws.telenor.app.api.model.responsemodel.serviceWidget

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.common.AtomLink
import unnamed.JsonName

/**
 * Title and uuid default to empty strings, image and link to null.
 */
data class ItemData(
    @JsonName("image")
    val image: ImageUrl? = null,

    @JsonName("link")
    val link: AtomLink? = null,

    @JsonName("title")
    val title: String? = "",

    @JsonName("uuid")
    val uuid: String? = ""
)
