package mm.cws.telenor.app.mvp.model.xshop.order

import java.io.Serializable
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Java serialization needs the appSettings and attribute values to be Serializable too, or writing
 * fails.
 */
data class OtpValidationSuccessData(
        @JsonName("appSettings") var appSettings: CommonApiSettings? = null,
        @JsonName("attribute") var attribute: OtpValidationSuccessAttribute? = null,
        @JsonName("responseLanguage") var responseLanguage: String? = null,
        @JsonName("type") var type: String? = null
) : Serializable
