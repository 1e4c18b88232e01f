/*
 * Top-level response pairing a status string with the nested Data payload.
 */
package mm.cws.telenor.app.mvp.model.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyOfferV2(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("status")
    var status: String? = null
)
