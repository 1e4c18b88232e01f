package mm.cws.telenor.app.mvp.model.shop

import mm.cws.telenor.app.data.model.ImageUrl

/**
 * A plain value holder for one roaming country: an optional id and image, a required name and a
 * popularity flag.
 */
data class RoamingPackCountry(
    val id: Int?,
    val imageUrl: ImageUrl?,
    val name: String,
    val isPopular: Boolean
)
