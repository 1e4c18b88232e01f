/*
 * Parses the add-ticket alert title and message plus the refreshed ticket_and_prizes block from
 * JSON.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteAddTicketPrize(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("ticket_and_prizes") val ticketPrize: RemoteTicketPrize? = null
)
