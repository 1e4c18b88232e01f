package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.mp7

/**
 * The payload is in attribute; the other fields hold response metadata.
 */
data class RemoteAddTicketPrizeData(
    @field:mp7("appSettings") val appSettings: CommonApiSettings? = null,
    @field:mp7("responseLanguage") val responseLanguage: String? = null,
    @field:mp7("attribute") val attribute: RemoteAddTicketPrize? = null,
    @field:mp7("type") val type: String? = null
)
