package mm.cws.telenor.app.mvp.model.multi_account

import mm.cws.telenor.app.mvp.model.jwt.Attribute
import unnamed.JsonName

/**
 * attribute uses the jwt Attribute type; appSettings stays Any?, so check its type first.
 */
data class SwitchAccountData(

    @field:JsonName("appSettings")
    var appSettings: Any? = null,

    @field:JsonName("attribute")
    var attribute: Attribute? = null,

    @field:JsonName("responseLanguage")
    var responseLanguage: String? = null,

    @field:JsonName("type")
    var type: String? = null
)
