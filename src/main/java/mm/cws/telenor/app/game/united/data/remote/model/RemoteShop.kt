package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Both the category name and its item list may be absent.
 */
data class RemoteShop(
    @JsonName("categoryName")
    val categoryName: String?,
    @JsonName("items")
    val items: List<RemoteShopItem>?
)
