package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * Every field defaults to null, so absent keys stay null. Only link and actionType are read-only
 * after construction.
 */
data class VideoContentAttribute(
    @JsonName("cinemaId") var cinemaId: Int? = null,
    @JsonName("link") val link: String? = null,
    @JsonName("popupMessage") var popupMessage: String? = null,
    @JsonName("popupTitle") var popupTitle: String? = null,
    @JsonName("popupType") var popupType: Int? = null,
    @JsonName("actionType") val actionType: Int? = null,
    @JsonName("subscriptionType") var subscriptionType: String? = null
)
