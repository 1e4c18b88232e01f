/*
 * Top-level Gson reply for an OTP request, wrapping GiftData alongside a string status.
 */
package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan

import com.google.gson.annotations.SerializedName

data class RequestOtpResponse(
    @SerializedName("data")
    var data: GiftData?=null,
    @SerializedName("status")
    var status: String?=null
)
