package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Each property reads the JSON key named in its annotation; absent keys stay null.
 */
data class GameVoucherData(

    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,

    @JsonName("attribute")
    var attribute: GameVoucherAttribute? = null,

    @JsonName("responseLanguage")
    var responseLanguage: String? = null,

    @JsonName("type")
    var type: String? = null
)
