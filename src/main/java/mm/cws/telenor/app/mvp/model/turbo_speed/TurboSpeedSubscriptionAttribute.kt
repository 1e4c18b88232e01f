package mm.cws.telenor.app.mvp.model.turbo_speed

import unnamed.JsonName

/**
 * Both fields are nullable and start as null, so check before display.
 */
data class TurboSpeedSubscriptionAttribute(
        @JsonName("message")
        var message: String? = null,

        @JsonName("title")
        var title: String? = null
)
