/*
 * Middle layer of the profile reply, carrying the RemoteProfile in attribute beside app settings,
 * a response language and a type string.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * All fields are optional, so a partial payload still parses.
 */
data class RemoteProfileData(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,
    @SerializedName("responseLanguage")
    val responseLanguage: String? = null,
    @SerializedName("attribute")
    val attribute: RemoteProfile? = null,
    @SerializedName("type")
    val type: String? = null
)
