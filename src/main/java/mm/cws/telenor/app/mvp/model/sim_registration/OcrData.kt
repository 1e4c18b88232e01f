/*
 * Payload of an OCR validation response that wraps the extracted Attribute, shared
 * CommonApiSettings, and language and type strings.
 */
package mm.cws.telenor.app.mvp.model.sim_registration

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * Both nested objects are nullable, so check them before use.
 */
data class OcrData (
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute")
    var attribute: Attribute? = null,
    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
    @SerializedName("type")
    var type: String? = null
)
