/*
 * Outer Gson envelope of a turbo speed reply: string status and TurboSpeedData body.
 */
package mm.cws.telenor.app.mvp.model.turbo_speed

import com.google.gson.annotations.SerializedName

data class TurboSpeedResponse(

    @field:SerializedName("data")
    var data: TurboSpeedData? = null,

    @field:SerializedName("status")
    var status: String? = null

)
