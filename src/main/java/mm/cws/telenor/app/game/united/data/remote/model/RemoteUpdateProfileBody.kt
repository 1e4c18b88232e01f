package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Only type has no default, so every request must set it; name and inUseShopId stay null unless
 * given.
 */
data class RemoteUpdateProfileBody(
    @field:JsonName("name") val name: String? = null,
    @field:JsonName("in_use_shop_id") val inUseShopId: Int? = null,
    @field:JsonName("type") val type:String,
)
