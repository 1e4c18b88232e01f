package mm.cws.telenor.app.mvp.model.turbo_speed

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Same shape as TelenorZayData except attribute, which is typed TurboSpeedAttribute.
 */
data class TurboSpeedData(

    @field:JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,

    @field:JsonName("attribute")
    var attribute: TurboSpeedAttribute? = null,

    @field:JsonName("responseLanguage")
    var responseLanguage: String? = null,

    @field:JsonName("type")
    var type: String? = null
)
