/*
 * Carries image strings in 2x and 3x variants for banner, main and logo images, which Gson fills
 * from the JSON keys named in each annotation and otherwise leaves null.
 */
package mm.cws.telenor.app.mvp.model.telenor_zay

import com.google.gson.annotations.SerializedName

data class ImageModel(
	@field:SerializedName("bannerImage2x")
	var bannerImage2x: String? = null,
	@field:SerializedName("bannerImage3x")
	var bannerImage3x: String? = null,
	@field:SerializedName("image2x")
	var image2x: String? = null,
	@field:SerializedName("image3x")
	var image3x: String? = null,
	@field:SerializedName("logoImage2x")
	var logoImage2x: String? = null,
	@field:SerializedName("logoImage3x")
	var logoImage3x: String? = null
)
