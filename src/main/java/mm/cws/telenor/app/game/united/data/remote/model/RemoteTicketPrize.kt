package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Every field defaults to null, so an absent prize tier or ticket count stays null.
 */
data class RemoteTicketPrize(
    @JsonName("title")
    val title: String? = null,

    @JsonName("warningMessage")
    val warningMessage: String? = null,

    @JsonName("availableTickets")
    val availableTickets: Int? = null,

    @JsonName("monthly")
    val monthly: RemotePrize? = null,

    @JsonName("grand")
    val grand: RemotePrize? = null
)
