package mm.cws.telenor.app.mvp.model.telenor_wellness

import unnamed.JsonName

/**
 * Either field may be null independently of the other; check each before use.
 */
data class PartnerImage(@field:JsonName("image2x") var image2x: String? = null, @field:JsonName("image3x") var image3x: String? = null)
