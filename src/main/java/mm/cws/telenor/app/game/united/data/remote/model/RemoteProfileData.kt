package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * The profile itself arrives under the "attribute" key, with the other fields beside it.
 */
data class RemoteProfileData(
    @JsonName("appSettings")
    val appSettings: CommonApiSettings? = null,
    @JsonName("responseLanguage")
    val responseLanguage: String? = null,
    @JsonName("attribute")
    val attribute: RemoteProfile? = null,
    @JsonName("type")
    val type: String? = null
)
