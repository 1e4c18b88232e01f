/*
 * Top-level shop reply: a nullable status string and a nullable RemoteShopData payload.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteShopResponse(
    @SerializedName("data")
    val data: RemoteShopData?,
    @SerializedName("status")
    val status: String?
)
