package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * requestId and resendInterval are nullable Ints, so null-check them before doing arithmetic with
 * them.
 */
data class AddLinkedAccountAttribute (
        @JsonName("requestId")
    var requestId: Int ? = null,
        @JsonName("requestType")
    var requestType: String? = null,
        @JsonName("resendInterval")
    var resendInterval: Int? = null,
        @JsonName("response")
    var response: Response? = null,
        @JsonName("status")
    var status: Boolean? = null
)
