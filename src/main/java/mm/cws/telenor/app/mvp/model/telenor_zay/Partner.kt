package mm.cws.telenor.app.mvp.model.telenor_zay

import mm.cws.telenor.app.mvp.model.loyalty.offers.ImageWrapper
import com.google.gson.annotations.SerializedName

/** Data model of a partner category with its partners. */
data class Partner(
	@field:SerializedName("catImage")
	var catImage: ImageWrapper? = null,
	@field:SerializedName("catName")
	var catName: String? = null,
	@field:SerializedName("categoryId")
	var categoryId: Int? = null,
	@field:SerializedName("partner")
	var partner: List<PartnerX>? = null
)
