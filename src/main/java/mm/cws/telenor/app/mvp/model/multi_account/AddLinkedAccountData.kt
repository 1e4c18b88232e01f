package mm.cws.telenor.app.mvp.model.multi_account

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Unlike AddAccountOtpValidationData, appSettings here is typed CommonApiSettings; every field
 * still defaults to null.
 */
data class AddLinkedAccountData (
        @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,
        @JsonName("attribute")
    var attribute: AddLinkedAccountAttribute? = null,
        @JsonName("responseLanguage")
    var responseLanguage: String? = null,
        @JsonName("type")
    var type: String? = null
)
