package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import unnamed.JsonName

/**
 * Every field is mutable and nullable; a missing key leaves null.
 */
data class GameItem(

    @JsonName("sku")
    var sku: String? = null,

    @JsonName("description")
    var description: String? = null,

    @JsonName("price")
    var price: Price? = null
)
