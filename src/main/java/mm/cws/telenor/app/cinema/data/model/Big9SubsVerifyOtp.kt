package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * requestId and otp have no defaults and must always be given.
 */
data class Big9SubsVerifyOtp(
    @JsonName("subscriptionSource")
    val subscriptionSource: String? = null,
    @JsonName("subscriptionId")
    val subscriptionId: String? = null,
    @JsonName("requestId")
    val requestId: Int,
    @JsonName("otp")
    val otp: String,
)
