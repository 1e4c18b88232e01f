package mm.cws.telenor.app.mvp.model.sim_registration

import unnamed.JsonName

/**
 * appSettings is typed Any, unlike CommonApiSettings in OcrData, so callers must cast before
 * reading it.
 */
data class RegistrationEligibilityData (
    @JsonName("appSettings")
    var appSettings: Any? = null,
    @JsonName("attribute")
    var attribute: RegistrationEligibilityAttribute? = null,
    @JsonName("responseLanguage")
    var responseLanguage: String? = null,
    @JsonName("type")
    var type: String? = null
)
