/*
 * Gson maps an order payload into this shape: app settings, the nested GameVoucherOrderAttribute,
 * a response language and a type string.
 */
package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with a null default, so any key absent from the JSON stays
 * null.
 */
data class GameVoucherOrderData(
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute")
    var attribute: GameVoucherOrderAttribute? = null,
    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
    @SerializedName("type")
    var type: String? = null
)
