/*
 * Request body naming the offer to buy, sent under the JSON key offerId.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemotePurchaseRequest(
    @SerializedName("offerId")
    val offerId: String
)
