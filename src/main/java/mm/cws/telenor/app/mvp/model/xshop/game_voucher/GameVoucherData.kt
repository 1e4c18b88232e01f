/*
 * Top-level Gson payload for a game voucher reply, pairing shared app settings with the voucher
 * attribute and the response language and type strings, all nullable and mutable.
 */
package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class GameVoucherData(

    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,

    @SerializedName("attribute")
    var attribute: GameVoucherAttribute? = null,

    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,

    @SerializedName("type")
    var type: String? = null
)
