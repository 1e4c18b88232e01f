/*
 * Purchase history payload from Gson: app settings, a list of history entries under "attribute",
 * the response language and a type, each null if the JSON lacks it.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import com.google.gson.annotations.SerializedName

data class RemoteHistoryPurchaseData(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings?,
    @SerializedName("attribute")
    val attribute: List<RemoteUnitedHistoryData>?,
    @SerializedName("responseLanguage")
    val responseLanguage: String?,
    @SerializedName("type")
    val type: String?
)
