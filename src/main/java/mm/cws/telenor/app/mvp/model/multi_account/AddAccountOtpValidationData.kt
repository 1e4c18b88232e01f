package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * appSettings is typed Any?, so its shape is unchecked; every field may be null.
 */
data class AddAccountOtpValidationData (
        @JsonName("appSettings")
    var appSettings: Any? = null,
        @JsonName("attribute")
    var attribute: AddAccountOtpValidationAttribute? = null,
        @JsonName("responseLanguage")
    var responseLanguage: String? = null,
        @JsonName("type")
    var type: String? = null
)
