/*
 * Holds a coupon result that Gson parses from JSON keys status, couponCode, title and message; any
 * field may stay null.
 */
package mm.cws.telenor.app.star.data.model

import com.google.gson.annotations.SerializedName

data class CouponAttribute(
    @field:SerializedName("status") var status: Int? = null,
    @field:SerializedName("couponCode") var couponCode: String? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("message") var message: String? = null
)
