/*
 * Gson-mapped notification settings: an interval, an app-open popup timer and a list of
 * DynamicNoti entries, all nullable.
 */
package mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification

import com.google.gson.annotations.SerializedName

data class DynamicNotification(
	@field:SerializedName("interval")
	var interval: Int? = null,

	@field:SerializedName("appOpenPopUpTimer")
	var appOpenPopUpTimer: Int? = null,

	@field:SerializedName("notifications")
	var notifications: List<DynamicNoti>? = null
)
