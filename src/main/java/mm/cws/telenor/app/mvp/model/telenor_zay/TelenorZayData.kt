package mm.cws.telenor.app.mvp.model.telenor_zay

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * All fields default to null, which also gives the class a no-argument constructor.
 */
data class TelenorZayData(

    @field:JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,

    @field:JsonName("attribute")
    var attribute: Attribute? = null,

    @field:JsonName("responseLanguage")
    var responseLanguage: String? = null,

    @field:JsonName("type")
    var type: String? = null

)
