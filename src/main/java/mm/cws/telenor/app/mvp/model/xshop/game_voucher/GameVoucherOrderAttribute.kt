package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import unnamed.JsonName

/**
 * price is a String here, while Price.amount is an Int. Every field may be null.
 */
data class GameVoucherOrderAttribute(
    @JsonName("itemName")
    var itemName: String? = null,
    @JsonName("nickname")
    var nickname: String? = null,
    @JsonName("phone")
    var phone: String? = null,
    @JsonName("price")
    var price: String? = null,
    @JsonName("requestId")
    var requestId: Int? = null,
    @JsonName("userId")
    var userId: String? = null
)
