/*
 * Gson model for one service entry in the account service settings list, with label, name,
 * priority, icon image, toggle popup texts and an enable flag.
 */
package mm.cws.telenor.app.mvp.model.account.service_settings

import com.google.gson.annotations.SerializedName

/**
 * Only enable is var, so it can be changed after parsing while the other fields stay fixed.
 */
data class ServiceAttribute(
        @SerializedName(("image")) val image: Image?,
        @SerializedName("priority") val priority: Int?,
        @SerializedName("serviceLabel") val serviceLabel: String?,
        @SerializedName("serviceName") val serviceName: String?,
        @SerializedName("togglePopupMessage") val togglePopupMessage: TogglePopupMessage?,
        @SerializedName(("enable")) var enable: Int?
)
