package mm.cws.telenor.app.mvp.model.telenor_zay

import unnamed.JsonName

/**
 * Banner, image and logo strings, each in 2x and 3x variants; absent keys stay null.
 */
data class ImageModel(
	@field:JsonName("bannerImage2x")
	var bannerImage2x: String? = null,
	@field:JsonName("bannerImage3x")
	var bannerImage3x: String? = null,
	@field:JsonName("image2x")
	var image2x: String? = null,
	@field:JsonName("image3x")
	var image3x: String? = null,
	@field:JsonName("logoImage2x")
	var logoImage2x: String? = null,
	@field:JsonName("logoImage3x")
	var logoImage3x: String? = null
)
