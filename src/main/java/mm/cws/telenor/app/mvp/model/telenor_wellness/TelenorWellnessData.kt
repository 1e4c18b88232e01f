package mm.cws.telenor.app.mvp.model.telenor_wellness

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * attribute carries partners and cards; any field missing from the JSON stays null.
 */
data class TelenorWellnessData(
    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @JsonName("attribute")
    var attribute: TelenorWellnessAttribute? = null,
    @JsonName("responseLanguage")
    var responseLanguage: String? = null,
    @JsonName("type")
    var type: String? = null
)
