package mm.cws.telenor.app.mvp.model.turbo_speed

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field defaults to null, so callers must null-check attribute and appSettings before use.
 */
data class TurboSpeedSubscriptionData(
        @JsonName("appSettings")
        var appSettings: CommonApiSettings? = null,

        @JsonName("attribute")
        var attribute: TurboSpeedSubscriptionAttribute? = null,

        @JsonName("responseLanguage")
        var responseLanguage: String? = null,

        @JsonName("type")
        var type: String? = null
)
