/*
 * Gson-mapped payload of a profile-update reply; every field is nullable, so callers must handle
 * any key the server leaves out.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class RemoteUpdateProfileData(
    @field:SerializedName("appSettings") val appSettings:CommonApiSettings? = null,
    @field:SerializedName("responseLanguage") val responseLanguage:String? = null,
    @field:SerializedName("attribute") val attribute: RemoteUpdateProfile? = null,
    @field:SerializedName("type") val type:String? = null
)
