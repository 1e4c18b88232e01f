package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field may be null, including attribute, so check it before reading order details.
 */
data class GameVoucherOrderData(
    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @JsonName("attribute")
    var attribute: GameVoucherOrderAttribute? = null,
    @JsonName("responseLanguage")
    var responseLanguage: String? = null,
    @JsonName("type")
    var type: String? = null
)
