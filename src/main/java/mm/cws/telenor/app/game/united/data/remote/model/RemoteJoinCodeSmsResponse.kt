/*
 * Top-level Gson reply: a status string and a RemoteJoinCodeSmsData payload, both null when
 * absent.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteJoinCodeSmsResponse(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("data")
        val data: RemoteJoinCodeSmsData? = null
)
