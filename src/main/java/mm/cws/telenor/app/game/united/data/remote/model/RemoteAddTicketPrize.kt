package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.mp7

/**
 * Combines a title and message with the ticket and prize data returned by add-ticket.
 */
data class RemoteAddTicketPrize(
    @field:mp7("title") val title: String? = null,
    @field:mp7("message") val message: String? = null,
    @field:mp7("ticket_and_prizes") val ticketPrize: RemoteTicketPrize? = null
)
