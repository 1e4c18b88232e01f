package mm.cws.telenor.app.mvp.model.loyalty

import mm.cws.telenor.app.mvp.model.loyalty.offers.ImageWrapper
import unnamed.JsonName

/**
 * Every field is nullable and defaults to null, so callers must handle null for each one,
 * including id. The JsonName strings, not the property names, must match the payload keys.
 */
data class OfferX(
    @JsonName("amount")
    var amount: Int? = null,
    @JsonName("amountUnit")
    var amountUnit: String? = null,
    @JsonName("details")
    var details: String? = null,
    @JsonName("eligibility")
    var eligibility: Int? = null,
    @JsonName("featured")
    var featured: Int? = null,
    @JsonName("gold")
    var gold: Int? = null,
    @JsonName("id")
    var id: Int? = null,
    @JsonName("offerImage")
    var offerImage: ImageWrapper? = null,
    @JsonName("platinum")
    var platinum: Int? = null,
    @JsonName("silver")
    var silver: Int? = null,
    @JsonName("telenor")
    var telenor: Int? = null,
    @JsonName("tnc")
    var tnc: String? = null,
    @JsonName("validity")
    var validity: Int? = null,
    @JsonName("validityUnit")
    var validityUnit: String? = null
)
