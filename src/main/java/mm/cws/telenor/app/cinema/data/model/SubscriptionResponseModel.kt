package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * A missing "status" leaves it null, which is neither true nor false. Message and title appear
 * both here and inside the nested response, and either copy may be null.
 */
data class SubscriptionResponseModel(
    @JsonName("cinemaId")
    var cinemaId: Int? = null,
    @JsonName("requestId")
    var requestId: Int? = null,
    @JsonName("requestType")
    var requestType: String? = null,
    @JsonName("resendInterval")
    var resendInterval: Int? = null,
    @JsonName("response")
    var response: Response? = null,
    @JsonName("status")
    var status: Boolean? = null,
    @JsonName("title")
    var title: String? = null,
    @JsonName("message")
    var message: String? = null
)
