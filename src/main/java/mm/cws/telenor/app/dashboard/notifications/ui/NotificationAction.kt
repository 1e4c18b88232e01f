/*
 * One-off outputs that NotificationViewModel sends to its events collector.
 */
package mm.cws.telenor.app.dashboard.notifications.ui

sealed interface NotificationAction {
    data class DeleteRequest(val isSelectAll: Boolean) : NotificationAction
    data class OnClickItem(val link: String) : NotificationAction
}
