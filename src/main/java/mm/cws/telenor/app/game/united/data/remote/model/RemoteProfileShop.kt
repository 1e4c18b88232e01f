package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * A list whose key is absent stays null rather than becoming empty.
 */
data class RemoteProfileShop(
    @JsonName("inUsed")
    val inUsed: RemoteInUsed? = null,
    @JsonName("default")
    val default: List<RemoteShopItem>? = null,
    @JsonName("collections")
    val collections: List<RemoteShopItem>? = null
)
