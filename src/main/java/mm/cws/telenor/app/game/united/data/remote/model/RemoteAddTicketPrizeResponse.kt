package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.mp7

/**
 * status is a String, not a Boolean, and data may be absent, so check both before reading the
 * payload.
 */
data class RemoteAddTicketPrizeResponse(
    @field:mp7("data") val data: RemoteAddTicketPrizeData? = null,
    @field:mp7("status") val status: String? = null
)
