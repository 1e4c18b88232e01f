/*
 * Win history payload from Gson: app settings, the win attribute, the response language and a
 * type. It matches the purchase payload, except that attribute is an object instead of a list.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import com.google.gson.annotations.SerializedName

data class RemoteHistoryWinData(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings?,
    @SerializedName("attribute")
    val attribute: RemoteHistoryWinAttribute?,
    @SerializedName("responseLanguage")
    val responseLanguage: String?,
    @SerializedName("type")
    val type: String?
)
