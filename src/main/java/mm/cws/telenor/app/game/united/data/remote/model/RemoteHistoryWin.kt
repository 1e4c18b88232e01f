/*
 * Gson target for the win history response: a nullable data payload and a status string.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteHistoryWin(
    @SerializedName("data")
    val data: RemoteHistoryWinData?,
    @SerializedName("status")
    val status: String?
)
