package mm.cws.telenor.app.star.data.model

import unnamed.JsonName

data class RedeemOfferRequestBody(
    @JsonName("shortcode") var shortcode: String? = null,
    @JsonName("id") var id: Int? = null,
    var type: String = "non-telco"
)
