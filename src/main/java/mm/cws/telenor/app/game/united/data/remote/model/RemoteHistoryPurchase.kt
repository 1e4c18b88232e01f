/*
 * Gson target for the purchase history response: a nullable data payload and a status string.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteHistoryPurchase(
    @SerializedName("data")
    val data: RemoteHistoryPurchaseData?,
    @SerializedName("status")
    val status: String?
)
