package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Each field, including nested appSettings and attribute, stays null when its key is absent.
 */
data class RegistrationData(
            @JsonName("appSettings")var appSettings: CommonApiSettings? = null,
            @JsonName("attribute")var attribute: RegistrationAttribute? = null,
            @JsonName("responseLanguage")var responseLanguage: String? = null,
            @JsonName("type")var type: String? = null
        )
