package mm.cws.telenor.app.mvp.model.turbo_speed

import unnamed.JsonName

/**
 * Both data and status are nullable; check data before reading it.
 */
data class TurboSpeedSubscriptionResponse(
        @JsonName("data")
        var data: TurboSpeedSubscriptionData? = null,

        @JsonName("status")
        var status: String? = null
)
