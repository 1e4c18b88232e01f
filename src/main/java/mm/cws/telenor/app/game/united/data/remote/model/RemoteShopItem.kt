/*
 * Describes one shop entry as Gson reads it from JSON, each field bound to its JSON key by
 * @SerializedName and left null when that key is missing.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

/**
 * Purchase and in-use states arrive as Int, not Boolean; the last three fields default to null
 * when built from Kotlin.
 */
data class RemoteShopItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: List<ImageUrl>?,
    @SerializedName("isPurchased")
    val isPurchased: Int?,
    @SerializedName("in_use")
    val inUse: Int?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("validity")
    val validity: Int?,
    @SerializedName("validity_left")
    val validityLeft: String? = null,
    @SerializedName("item_type")
    val itemType: String? = null,
    @SerializedName("shop_code")
    val shopCode: String? = null
)
