package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import unnamed.JsonName

/**
 * Both data and status default to null, so callers must check them before use.
 */
data class GameVoucherDetailResponse(
    @JsonName("data")
    var data: GameVoucherData? = null,
    @JsonName("status")
    var status: String? = null
)
