package mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification

import unnamed.JsonName

/**
 * The annotations target backing fields, and every property defaults to null when omitted.
 */
data class DynamicNotification(
	@field:JsonName("interval")
	var interval: Int? = null,

	@field:JsonName("appOpenPopUpTimer")
	var appOpenPopUpTimer: Int? = null,

	@field:JsonName("notifications")
	var notifications: List<DynamicNoti>? = null
)
