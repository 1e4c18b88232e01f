/*
 * Gson-mapped payload carrying app settings, the Attribute offer lists, a response language and a
 * type string; every field defaults to null when its key is absent.
 */
package mm.cws.telenor.app.mvp.model.loyalty

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute")
    var attribute: Attribute? = null,
    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
    @SerializedName("type")
    var type: String? = null
)
