/*
 * Plain Gson model of one prize, with every field nullable so that keys missing from the JSON stay
 * null. totalTickets arrives as a string, unlike availableTickets.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

data class RemotePrize(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: ImageUrl? = null,
    @SerializedName("availableTickets") val availableTickets: Int? = null,
    @SerializedName("totalTickets") val totalTickets: String? = null
)
