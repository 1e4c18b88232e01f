package unnamed

import mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification.DynamicNoti

/** A tap on a dynamic notification's confirm or close control. */
fun interface NotificationClickListener {
    fun onClick(noti: DynamicNoti)
}
