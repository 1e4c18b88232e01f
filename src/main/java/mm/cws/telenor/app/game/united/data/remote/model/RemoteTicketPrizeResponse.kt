package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Envelope around the ticket prize payload; both fields default to null, so check data before use.
 */
data class RemoteTicketPrizeResponse (

    @JsonName("data")
    val data: RemoteTicketPrizeData? = null,

    @JsonName("status")
    val status: String? = null
)
