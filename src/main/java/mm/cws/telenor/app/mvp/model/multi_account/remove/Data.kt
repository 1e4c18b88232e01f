/*
 * Groups the response payload: app settings, response language, the title-and-message Attribute
 * and a type string, all defaulting to null, so callers must null-check each one.
 */
package mm.cws.telenor.app.mvp.model.multi_account.remove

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
