package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Unlike the other models, shopId is non-null and has no default.
 */
data class RemoteShopItemPurchase(
    @JsonName("shop_id")
    val shopId: Int
)
