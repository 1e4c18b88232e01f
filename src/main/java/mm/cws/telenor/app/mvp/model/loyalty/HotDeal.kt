package mm.cws.telenor.app.mvp.model.loyalty

import unnamed.JsonName

/**
 * isLiked has no JsonName mapping and defaults to false, unlike the nullable mapped fields.
 */
data class HotDeal(
    @JsonName("details")
    var details: String? = null,
    @JsonName("name")
    var name: String? = null,
    @JsonName("offers")
    var offers: List<OfferX?>? = null,
    @JsonName("partnerId")
    var partnerId: Int? = null,
    @JsonName("partnerImage")
    var partnerImage: PartnerImageX? = null,
    @JsonName("shortCode")
    var shortCode: String? = null,
    var isLiked: Boolean = false
)
