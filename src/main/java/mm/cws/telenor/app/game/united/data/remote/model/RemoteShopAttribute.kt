package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * shopItems is null when the response omits the key.
 */
data class RemoteShopAttribute(
    @JsonName("shopItems")
    val shopItems: List<RemoteShop>?
)
