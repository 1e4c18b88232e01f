/*
 * Gson model for the data object of a buy-flexiplan reply: app settings, the GiftAttribute block,
 * response language and type, each nullable.
 */
package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import com.google.gson.annotations.SerializedName

data class GiftData(
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute")
    var attribute: GiftAttribute?=null,
    @SerializedName("responseLanguage")
    var responseLanguage: String?=null,
    @SerializedName("type")
    var type: String?=null
)
