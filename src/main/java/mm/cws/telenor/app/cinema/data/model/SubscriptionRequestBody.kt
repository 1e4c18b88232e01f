package mm.cws.telenor.app.cinema.data.model

import mm.cws.telenor.app.data.model.OTPRequestBody
import unnamed.JsonName

/**
 * Adds cinema subscription fields to OTPRequestBody. Each key is named explicitly, and every field
 * defaults to null, so a caller fills in only what it sets.
 */
data class SubscriptionRequestBody(
    @JsonName("cinemaId")
    var cinemaId: Int? = null,
    @JsonName("subscriptionSource")
    var subscriptionSource: String? = null,
    @JsonName("subscriptionType")
    var subscriptionType: String? = null,
    @JsonName("actionType")
    var actionType: Int? = null,
    @JsonName("expTime")
    var expTime: String? = null
) : OTPRequestBody()
