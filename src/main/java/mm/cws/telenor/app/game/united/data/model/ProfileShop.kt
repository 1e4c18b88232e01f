/*
 * Groups the item in use with optional default and collection item lists.
 */
package mm.cws.telenor.app.game.united.data.model

data class ProfileShop (
        val inUsed: ShopInUse? = null,
        val default: List<ShopItem>? = null,
        val collections: List<ShopItem>? = null
)
