package mm.cws.telenor.app.mvp.model.shop.packv5

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * When not supplied, id is 0 and image is a new ImageUrl, not null.
 */
data class CategoryIcon(

    @JsonName("id")
    val id: Int? = 0,

    @JsonName("image")
    val image: ImageUrl? = ImageUrl()
)
