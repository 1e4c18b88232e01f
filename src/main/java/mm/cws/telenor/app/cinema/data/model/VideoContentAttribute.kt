/*
 * Gson-parsed attributes of a cinema item: its id, a link, popup title, message and type, an
 * action type and a subscription type.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class VideoContentAttribute(
    @SerializedName("cinemaId") var cinemaId: Int? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("popupMessage") var popupMessage: String? = null,
    @SerializedName("popupTitle") var popupTitle: String? = null,
    @SerializedName("popupType") var popupType: Int? = null,
    @SerializedName("actionType") val actionType: Int? = null,
    @SerializedName("subscriptionType") var subscriptionType: String? = null
)
