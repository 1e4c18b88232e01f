/*
 * Gson wrapper for one optional text field under the "message" key.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteJoinCodeSms(
        @SerializedName("message")
        val message: String? = null
)
