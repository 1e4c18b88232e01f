package mm.cws.telenor.app.mvp.model.telenor_wellness

import unnamed.JsonName

/**
 * Both the partner list and each of its elements are nullable; null-check entries.
 */
data class Partner(@field:JsonName("catImage") var catImage: CatImage? = null, @field:JsonName("catName") var catName: String? = null, @field:JsonName("categoryId") var categoryId: Int? = null, @field:JsonName("partner") var partner: List<PartnerX?>? = null)
