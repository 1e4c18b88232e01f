package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Same shape as the ticket prize data, but attribute holds a RemoteUnlockLevel.
 */
data class RemoteUnlockLevelData(

    @JsonName("appSettings")
    val appSettings: CommonApiSettings? = null,

    @JsonName("responseLanguage")
    val responseLanguage: String? = null,

    @JsonName("attribute")
    val attribute: RemoteUnlockLevel? = null,

    @JsonName("type")
    val type: String? = null
)
