/*
 * Inputs to NotificationViewModel.onEvent, including DeleteCompleteEvent, which the view model
 * sends itself after a deletion; the data cases carry the tapped NotificationDataObj or the
 * select-all checkbox state.
 */
package mm.cws.telenor.app.dashboard.notifications.ui

import unnamed.NotificationDataObj

sealed interface NotificationEvent {
    object DeleteRequestClick : NotificationEvent
    object DeleteClick : NotificationEvent
    object DeleteCompleteEvent : NotificationEvent
    data class OnClickItem(val notificationUiData: NotificationDataObj) : NotificationEvent
    data class OnClickExpend(val notificationUiData: NotificationDataObj) : NotificationEvent
    data class OnClickSelect(val notificationUiData: NotificationDataObj) : NotificationEvent
    data class OnClickSelectAll(val isChecked: Boolean) : NotificationEvent
}
