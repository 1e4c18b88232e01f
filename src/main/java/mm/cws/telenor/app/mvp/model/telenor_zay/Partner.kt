package mm.cws.telenor.app.mvp.model.telenor_zay

import mm.cws.telenor.app.mvp.model.loyalty.offers.ImageWrapper
import unnamed.JsonName

/** Data model of a partner category with its partners. */
data class Partner(
	@field:JsonName("catImage")
	var catImage: ImageWrapper? = null,
	@field:JsonName("catName")
	var catName: String? = null,
	@field:JsonName("categoryId")
	var categoryId: Int? = null,
	@field:JsonName("partner")
	var partner: List<PartnerX>? = null
)
