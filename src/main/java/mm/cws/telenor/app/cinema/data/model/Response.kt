package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * Used as the nested "response" object of SubscriptionResponseModel. Either text field may be
 * null.
 */
data class Response(
    @JsonName("message")
    var message: String? = null,
    @JsonName("title")
    var title: String? = null
)
