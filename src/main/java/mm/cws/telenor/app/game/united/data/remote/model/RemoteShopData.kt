package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Only attribute is non-null; the other response fields may be absent.
 */
data class RemoteShopData(
    @JsonName("appSettings")
    val appSettings: CommonApiSettings?,
    @JsonName("attribute")
    val attribute: RemoteShopAttribute,
    @JsonName("responseLanguage")
    val responseLanguage: String?,
    @JsonName("type")
    val type: String?
)
