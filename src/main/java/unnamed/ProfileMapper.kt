/*
 * Turns the remote profile reply into the Profile model field by field. Numeric flags become
 * booleans by comparing them with 1, and the nested shop data is converted only when it is
 * present.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.Profile
import mm.cws.telenor.app.game.united.data.model.ProfileShop
import mm.cws.telenor.app.game.united.data.model.ShopInUse
import mm.cws.telenor.app.game.united.data.model.ShopItem
import mm.cws.telenor.app.game.united.data.remote.model.RemoteProfile
import mm.cws.telenor.app.game.united.data.remote.model.RemoteShopItem

/** The Toh Toh United profile's reply as the app's [Profile]: the 0/1 flags as booleans. */
object ProfileMapper {
    /**
     * Only a value of exactly 1 makes nameEditFree true; any other value gives false. A null shop,
     * inUsed, default or collections stays null, and an empty list maps to an empty list.
     */
    fun toProfile(source: RemoteProfile): Profile = Profile(
        nameEditFree = source.nameEditFree == 1,
        id = source.id,
        userId = source.userId,
        msisdn = source.msisdn,
        name = source.name,
        shop = source.shop?.let { shop ->
            ProfileShop(
                inUsed = shop.inUsed?.let { ShopInUse(it.jersey, it.background, it.football) },
                default = shop.default?.map { it.toShopItem() },
                collections = shop.collections?.map { it.toShopItem() },
            )
        },
        nameUpdatePrice = source.nameUpdatePrice,
    )

    /**
     * Each item's two flags follow the same rule: isPurchased 1 and inUse 0 give isPurchased true
     * and isInUse false. The other fields are copied across unchanged.
     */
    private fun RemoteShopItem.toShopItem() = ShopItem(
        isPurchased = isPurchased == 1, isInUse = inUse == 1, id = id, title = title, images = images,
        price = price, unit = unit, validity = validity, validityLeft = validityLeft, itemType = itemType, shopCode = shopCode,
    )
}
