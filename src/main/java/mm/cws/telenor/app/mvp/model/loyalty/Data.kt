package mm.cws.telenor.app.mvp.model.loyalty

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field is nullable and defaults to null, so callers must null-check each one.
 */
data class Data(
    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @JsonName("attribute")
    var attribute: Attribute? = null,
    @JsonName("responseLanguage")
    var responseLanguage: String? = null,
    @JsonName("type")
    var type: String? = null
)
