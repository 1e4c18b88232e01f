package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * All fields are nullable. isPurchased and inUse are Int flags, not Boolean. Only the last three
 * default to null.
 */
data class RemoteShopItem(
    @JsonName("id")
    val id: Int?,
    @JsonName("images")
    val images: List<ImageUrl>?,
    @JsonName("isPurchased")
    val isPurchased: Int?,
    @JsonName("in_use")
    val inUse: Int?,
    @JsonName("price")
    val price: Double?,
    @JsonName("title")
    val title: String?,
    @JsonName("unit")
    val unit: String?,
    @JsonName("validity")
    val validity: Int?,
    @JsonName("validity_left")
    val validityLeft: String? = null,
    @JsonName("item_type")
    val itemType: String? = null,
    @JsonName("shop_code")
    val shopCode: String? = null
)
