/*
 * Holds the fields of a cinema subscription request, each written by Gson under its own key.
 */
package mm.cws.telenor.app.cinema.data.model

import mm.cws.telenor.app.data.model.OTPRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Extends OTPRequestBody so it can go where that type is expected; all fields are nullable vars,
 * and Gson skips null fields by default.
 */
data class SubscriptionRequestBody(
    @SerializedName("cinemaId")
    var cinemaId: Int? = null,
    @SerializedName("subscriptionSource")
    var subscriptionSource: String? = null,
    @SerializedName("subscriptionType")
    var subscriptionType: String? = null,
    @SerializedName("actionType")
    var actionType: Int? = null,
    @SerializedName("expTime")
    var expTime: String? = null
) : OTPRequestBody()
