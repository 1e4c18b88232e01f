/*
 * Gson model for the "data" object of RemoteJoinCodeSmsResponse, nesting RemoteJoinCodeSms under
 * "attribute" beside app settings and two nullable strings; every field defaults to null.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class RemoteJoinCodeSmsData(@SerializedName("appSettings") val appSettings: CommonApiSettings? = null,
                                 @SerializedName("responseLanguage") val responseLanguage: String? = null,
                                 @SerializedName("attribute") val attribute: RemoteJoinCodeSms? = null,
                                 @SerializedName("type") val type: String? = null)
