/*
 * Gson model for a turbo speed subscription result's title and message, both nullable and
 * defaulting to null.
 */
package mm.cws.telenor.app.mvp.model.turbo_speed

import com.google.gson.annotations.SerializedName

data class TurboSpeedSubscriptionAttribute(
        @SerializedName("message")
        var message: String? = null,

        @SerializedName("title")
        var title: String? = null
)
