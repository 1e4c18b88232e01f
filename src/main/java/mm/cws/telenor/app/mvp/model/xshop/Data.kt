/*
 * Top-level Gson payload with app settings, response language, a type string and the Attribute
 * block that carries the card, game and voucher lists.
 */
package mm.cws.telenor.app.mvp.model.xshop

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,
    @SerializedName("responseLanguage")
    val responseLanguage: String? = null,
    @SerializedName("attribute")
    val attribute: Attribute? = null,
    @SerializedName("type")
    val type: String? = null
)
