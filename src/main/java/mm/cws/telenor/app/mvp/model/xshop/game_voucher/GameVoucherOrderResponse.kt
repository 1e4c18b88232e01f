package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import unnamed.JsonName

/**
 * Both data and status default to null, so check them before use.
 */
data class GameVoucherOrderResponse(
    @JsonName("data")
    var data: GameVoucherOrderData? = null,
    @JsonName("status")
    var status: String? = null
)
