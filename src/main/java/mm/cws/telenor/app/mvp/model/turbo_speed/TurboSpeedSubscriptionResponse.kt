/*
 * Top-level Gson model for a turbo speed subscription reply, pairing a status string with the
 * nested data block.
 */
package mm.cws.telenor.app.mvp.model.turbo_speed

import com.google.gson.annotations.SerializedName

data class TurboSpeedSubscriptionResponse(
        @SerializedName("data")
        var data: TurboSpeedSubscriptionData? = null,

        @SerializedName("status")
        var status: String? = null
)
