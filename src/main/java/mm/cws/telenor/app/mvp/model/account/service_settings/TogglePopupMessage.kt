/*
 * Holds the two popup messages for a service toggle, one for switching off and one for switching
 * on.
 */
package mm.cws.telenor.app.mvp.model.account.service_settings

import mm.cws.telenor.app.data.model.Message
import com.google.gson.annotations.SerializedName

data class TogglePopupMessage(
        @SerializedName(("off")) val off: Message?,
        @SerializedName(("on")) val on: Message?
)
