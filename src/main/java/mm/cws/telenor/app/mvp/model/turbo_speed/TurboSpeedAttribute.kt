package mm.cws.telenor.app.mvp.model.turbo_speed

import unnamed.JsonName

/**
 * status here is Boolean?, unlike the String status on TurboSpeedResponse.
 */
data class TurboSpeedAttribute(

    @field:JsonName("response")
    var response: Response? = null,

    @field:JsonName("status")
    var status: Boolean? = null
)
