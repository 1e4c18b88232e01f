/*
 * Wraps a wellness payload: app settings, the attribute block, a response language and a type
 * string, each nullable so absent JSON keys remain null.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class TelenorWellnessData(
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute")
    var attribute: TelenorWellnessAttribute? = null,
    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
    @SerializedName("type")
    var type: String? = null
)
