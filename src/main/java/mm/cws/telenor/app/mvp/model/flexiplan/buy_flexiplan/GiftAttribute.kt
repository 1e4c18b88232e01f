package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan

import unnamed.JsonName

/**
 * isConsentPopup is an Int while status is a Boolean; every field may be null.
 */
data class GiftAttribute(
    @JsonName("isConsentPopup")
    var isConsentPopup: Int?=null,
    @JsonName("requestId")
    var requestId: Int?=null,
    @JsonName("requestType")
    var requestType: String?=null,
    @JsonName("resendInterval")
    var resendInterval: Int?=null,
    @JsonName("response")
    var response: Response?=null,
    @JsonName("status")
    var status: Boolean?=null
)
