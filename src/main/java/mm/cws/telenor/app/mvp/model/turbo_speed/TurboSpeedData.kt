/*
 * Same shape as TelenorZayData, but its attribute is a TurboSpeedAttribute, so parsing reaches the
 * turbo speed Response through it.
 */
package mm.cws.telenor.app.mvp.model.turbo_speed

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class TurboSpeedData(

    @field:SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,

    @field:SerializedName("attribute")
    var attribute: TurboSpeedAttribute? = null,

    @field:SerializedName("responseLanguage")
    var responseLanguage: String? = null,

    @field:SerializedName("type")
    var type: String? = null
)
