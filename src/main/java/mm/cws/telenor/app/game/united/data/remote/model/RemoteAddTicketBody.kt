package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the add-ticket request: the ticket code the player typed.
 */
data class RemoteAddTicketBody(
    @SerializedName("ticketCode")
    val ticketCode: String
)
