/*
 * Middle layer of the nested reply: ValidateOtpResponse.data holds it, and its attribute field
 * holds a ValidateOtpAttribute.
 */
package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * Fields the JSON omits stay null.
 */
data class ValidateOtpData(
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute")
    var attribute: ValidateOtpAttribute? = null,
    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
    @SerializedName("type")
    var type: String? = null
)
