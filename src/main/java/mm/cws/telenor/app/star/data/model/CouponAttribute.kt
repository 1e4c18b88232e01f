package mm.cws.telenor.app.star.data.model

import unnamed.JsonName

/**
 * Every field defaults to null, so absent JSON keys stay null.
 */
data class CouponAttribute(
    @field:JsonName("status") var status: Int? = null,
    @field:JsonName("couponCode") var couponCode: String? = null,
    @field:JsonName("title") var title: String? = null,
    @field:JsonName("message") var message: String? = null
)
