package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan

import unnamed.JsonName

/**
 * Here status is a String, unlike the Boolean status in GiftAttribute.
 */
data class RequestOtpResponse(
    @JsonName("data")
    var data: GiftData?=null,
    @JsonName("status")
    var status: String?=null
)
