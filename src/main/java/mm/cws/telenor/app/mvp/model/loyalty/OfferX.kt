package mm.cws.telenor.app.mvp.model.loyalty

import mm.cws.telenor.app.mvp.model.loyalty.offers.ImageWrapper
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers must handle null for each one,
 * including id. The SerializedName strings, not the property names, must match the payload keys.
 */
data class OfferX(
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("amountUnit")
    var amountUnit: String? = null,
    @SerializedName("details")
    var details: String? = null,
    @SerializedName("eligibility")
    var eligibility: Int? = null,
    @SerializedName("featured")
    var featured: Int? = null,
    @SerializedName("gold")
    var gold: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("offerImage")
    var offerImage: ImageWrapper? = null,
    @SerializedName("platinum")
    var platinum: Int? = null,
    @SerializedName("silver")
    var silver: Int? = null,
    @SerializedName("telenor")
    var telenor: Int? = null,
    @SerializedName("tnc")
    var tnc: String? = null,
    @SerializedName("validity")
    var validity: Int? = null,
    @SerializedName("validityUnit")
    var validityUnit: String? = null
)
