package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * Not Parcelable, unlike its neighbours. totalTickets arrives as a String, while availableTickets
 * is an Int.
 */
data class RemotePrize(
    @JsonName("title") val title: String? = null,
    @JsonName("description") val description: String? = null,
    @JsonName("image") val image: ImageUrl? = null,
    @JsonName("availableTickets") val availableTickets: Int? = null,
    @JsonName("totalTickets") val totalTickets: String? = null
)
