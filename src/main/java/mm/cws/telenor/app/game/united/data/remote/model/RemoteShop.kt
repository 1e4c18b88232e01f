/*
 * Groups shop items under one category name, and either one may be null.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteShop(
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("items")
    val items: List<RemoteShopItem>?
)
