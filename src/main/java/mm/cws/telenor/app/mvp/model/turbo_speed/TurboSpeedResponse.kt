package mm.cws.telenor.app.mvp.model.turbo_speed

import unnamed.JsonName

/**
 * Wraps TurboSpeedData, and every level down to Response may be null.
 */
data class TurboSpeedResponse(

    @field:JsonName("data")
    var data: TurboSpeedData? = null,

    @field:JsonName("status")
    var status: String? = null

)
