/*
 * Request body carrying the chosen shop item's id under the JSON key shop_id.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteShopItemPurchase(
    @SerializedName("shop_id")
    val shopId: Int
)
