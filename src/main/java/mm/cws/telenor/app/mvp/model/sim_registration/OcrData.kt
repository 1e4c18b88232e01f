package mm.cws.telenor.app.mvp.model.sim_registration

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Holds an Attribute plus response metadata; attribute can be null even when this object exists.
 */
data class OcrData (
    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @JsonName("attribute")
    var attribute: Attribute? = null,
    @JsonName("responseLanguage")
    var responseLanguage: String? = null,
    @JsonName("type")
    var type: String? = null
)
