/*
 * Request body that names an offer by shortcode and id, with type set to non-telco unless changed.
 */
package mm.cws.telenor.app.star.data.model

import com.google.gson.annotations.SerializedName

data class RedeemOfferRequestBody(
    @SerializedName("shortcode") var shortcode: String? = null,
    @SerializedName("id") var id: Int? = null,
    var type: String = "non-telco"
)
