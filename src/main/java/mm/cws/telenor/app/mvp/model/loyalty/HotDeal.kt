package mm.cws.telenor.app.mvp.model.loyalty

import com.google.gson.annotations.SerializedName

/**
 * isLiked has no SerializedName mapping and defaults to false, unlike the nullable mapped fields.
 */
data class HotDeal(
    @SerializedName("details")
    var details: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("offers")
    var offers: List<OfferX?>? = null,
    @SerializedName("partnerId")
    var partnerId: Int? = null,
    @SerializedName("partnerImage")
    var partnerImage: PartnerImageX? = null,
    @SerializedName("shortCode")
    var shortCode: String? = null,
    var isLiked: Boolean = false
)
