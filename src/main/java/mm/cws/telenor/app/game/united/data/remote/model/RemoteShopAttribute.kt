/*
 * Wraps the list of shop categories found under the shopItems key.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteShopAttribute(
    @SerializedName("shopItems")
    val shopItems: List<RemoteShop>?
)
