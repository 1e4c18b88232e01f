/*
 * Wraps the Response payload with a status that is Boolean here, unlike the envelope's String
 * status.
 */
package mm.cws.telenor.app.mvp.model.turbo_speed

import com.google.gson.annotations.SerializedName

data class TurboSpeedAttribute(

    @field:SerializedName("response")
    var response: Response? = null,

    @field:SerializedName("status")
    var status: Boolean? = null
)
