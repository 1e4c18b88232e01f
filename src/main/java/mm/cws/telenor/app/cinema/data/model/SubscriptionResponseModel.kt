/*
 * Gson reads a subscription reply into this model: cinema and request identifiers, a resend
 * interval, a status flag, and a nested Response with its own message and title. Every field is
 * nullable and defaults to null, so each must be checked before use.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

data class SubscriptionResponseModel(
    @SerializedName("cinemaId")
    var cinemaId: Int? = null,
    @SerializedName("requestId")
    var requestId: Int? = null,
    @SerializedName("requestType")
    var requestType: String? = null,
    @SerializedName("resendInterval")
    var resendInterval: Int? = null,
    @SerializedName("response")
    var response: Response? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null
)
