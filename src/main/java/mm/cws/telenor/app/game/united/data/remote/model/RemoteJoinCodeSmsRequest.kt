/*
 * Outgoing Gson body; joinCode is non-nullable, so callers must supply it.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteJoinCodeSmsRequest(
        @SerializedName("joinCode")
        val joinCode: String
)
