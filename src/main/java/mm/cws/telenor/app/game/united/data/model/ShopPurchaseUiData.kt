package mm.cws.telenor.app.game.united.data.model

import kotlinx.serialization.Serializable
import mm.cws.telenor.app.data.model.ImageUrl

/**
 * Combined purchase info for the UI.
 *
 * [isPurchased] is the only required field; [isInUse] defaults to `false`,
 * [isFromShop] defaults to `true` and every other field defaults to `null`.
 */
@Serializable
data class ShopPurchaseUiData(
    val isPurchased: Boolean,
    val isInUse: Boolean = false,
    val id: Int? = null,
    val title: String? = null,
    val images: List<ImageUrl>? = null,
    val price: Double? = null,
    val unit: String? = null,
    val validity: Int? = null,
    val validityLeft: String? = null,
    val itemType: String? = null,
    val shopCode: String? = null,
    val isFromShop: Boolean = true
)
