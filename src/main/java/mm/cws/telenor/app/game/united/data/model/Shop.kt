/*
 * Groups the shop items under one category name; both fields may be null.
 */
package mm.cws.telenor.app.game.united.data.model

data class Shop(
    val category: String? = null,
    val items: List<ShopItem>? = null
)
