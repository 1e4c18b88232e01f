/*
 * Middle layer of a resend-OTP reply: ResendOtpResponse.data holds this object, and its attribute
 * field nests ResendOtpAttribute, which in turn holds a Response.
 */
package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any absent JSON key stays null.
 */
data class ResendOtpData(
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute")
    var attribute: ResendOtpAttribute? = null,
    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
    @SerializedName("type")
    var type: String? = null
) {
}
