package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field defaults to null, so a response missing any key still parses.
 */
data class RemoteUpdateProfileData(
    @field:JsonName("appSettings") val appSettings:CommonApiSettings? = null,
    @field:JsonName("responseLanguage") val responseLanguage:String? = null,
    @field:JsonName("attribute") val attribute: RemoteUpdateProfile? = null,
    @field:JsonName("type") val type:String? = null
)
