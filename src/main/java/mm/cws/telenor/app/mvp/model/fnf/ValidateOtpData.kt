package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Wraps the attribute payload; any absent key, including attribute, deserializes to null.
 */
data class ValidateOtpData(
    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @JsonName("attribute")
    var attribute: ValidateOtpAttribute? = null,
    @JsonName("responseLanguage")
    var responseLanguage: String? = null,
    @JsonName("type")
    var type: String? = null
)
