package unnamed

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.common.AtomLink

/**
 * One campaign banner: its title (also the image's description), its image and the link a tap opens.
 */
data class FifaBannerImage(
    val title: String? = null,
    val imageUrl: ImageUrl? = null,
    val link: AtomLink? = null
)
