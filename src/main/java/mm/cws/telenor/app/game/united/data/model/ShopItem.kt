/*
 * Describes one item offered in the shop; only isPurchased is required, and other fields default
 * to false or null.
 */
package mm.cws.telenor.app.game.united.data.model

import mm.cws.telenor.app.data.model.ImageUrl

/**
 * Has the same fields as RePurchase except validityLeftDayTime, and is not Parcelable.
 */
data class ShopItem(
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

    val shopCode: String? = null
)
