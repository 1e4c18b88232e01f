/*
 * Holds the payload of an unlock-level reply: app settings, response language, a type string and
 * the alert under attribute.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * Same shape as the ticket prize payload, but attribute holds a RemoteUnlockLevel; each field
 * defaults to null.
 */
data class RemoteUnlockLevelData(

    @SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,

    @SerializedName("responseLanguage")
    val responseLanguage: String? = null,

    @SerializedName("attribute")
    val attribute: RemoteUnlockLevel? = null,

    @SerializedName("type")
    val type: String? = null
)
