/*
 * Gson model for the data object nested in TelenorZayResponse, pairing shared CommonApiSettings
 * with an Attribute payload, a response language and a type string, each null when its key is
 * absent.
 */
package mm.cws.telenor.app.mvp.model.telenor_zay

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class TelenorZayData(

    @field:SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,

    @field:SerializedName("attribute")
    var attribute: Attribute? = null,

    @field:SerializedName("responseLanguage")
    var responseLanguage: String? = null,

    @field:SerializedName("type")
    var type: String? = null

)
