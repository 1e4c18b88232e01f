package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field defaults to null, so JSON keys that are absent simply stay null.
 */
data class FnfData(

    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,

    @JsonName("attribute")
    var attribute: FnfAttribute? = null,

    @JsonName("responseLanguage")
    var responseLanguage: String? = null,

    @JsonName("type")
    var type: String? = null
)
