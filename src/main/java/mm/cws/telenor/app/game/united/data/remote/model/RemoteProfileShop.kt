/*
 * Shop part of a profile: the item set in use, the default items and the collected items, each
 * optional.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteProfileShop(
    @SerializedName("inUsed")
    val inUsed: RemoteInUsed? = null,
    @SerializedName("default")
    val default: List<RemoteShopItem>? = null,
    @SerializedName("collections")
    val collections: List<RemoteShopItem>? = null
)
