/*
 * Payload of the OTP validation reply, shaped like the checkout payload but holding the success
 * attribute; Java serialization fails if a non-serializable appSettings value is set.
 */
package mm.cws.telenor.app.mvp.model.xshop.order

import java.io.Serializable
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class OtpValidationSuccessData(
        @SerializedName("appSettings") var appSettings: CommonApiSettings? = null,
        @SerializedName("attribute") var attribute: OtpValidationSuccessAttribute? = null,
        @SerializedName("responseLanguage") var responseLanguage: String? = null,
        @SerializedName("type") var type: String? = null
) : Serializable
