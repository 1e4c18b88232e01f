package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field defaults to null, so an instance can be built with no arguments; the payload is in
 * attribute.
 */
data class RemoteTicketPrizeData(
    @JsonName("appSettings")
    val appSettings: CommonApiSettings? = null,

    @JsonName("responseLanguage")
    val responseLanguage: String? = null,

    @JsonName("attribute")
    val attribute: RemoteTicketPrize? = null,

    @JsonName("type")
    val type: String? = null
)
