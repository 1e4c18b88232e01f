/*
 * OTP verification payload; requestId and otp have no defaults, so every caller must supply them.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

data class Big9SubsVerifyOtp(
    @SerializedName("subscriptionSource")
    val subscriptionSource: String? = null,
    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,
    @SerializedName("requestId")
    val requestId: Int,
    @SerializedName("otp")
    val otp: String,
)
