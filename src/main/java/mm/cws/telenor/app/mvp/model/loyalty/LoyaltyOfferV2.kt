package mm.cws.telenor.app.mvp.model.loyalty

import unnamed.JsonName

/**
 * Wraps Data with a status string; either one may be null.
 */
data class LoyaltyOfferV2(
    @JsonName("data")
    var data: Data? = null,
    @JsonName("status")
    var status: String? = null
)
