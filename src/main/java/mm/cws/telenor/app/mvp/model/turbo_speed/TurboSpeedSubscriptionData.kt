/*
 * Gson model for the data block of a turbo speed subscription reply, nesting shared app settings
 * and the title/message attribute; every field is a nullable var defaulting to null.
 */
package mm.cws.telenor.app.mvp.model.turbo_speed

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class TurboSpeedSubscriptionData(
        @SerializedName("appSettings")
        var appSettings: CommonApiSettings? = null,

        @SerializedName("attribute")
        var attribute: TurboSpeedSubscriptionAttribute? = null,

        @SerializedName("responseLanguage")
        var responseLanguage: String? = null,

        @SerializedName("type")
        var type: String? = null
)
