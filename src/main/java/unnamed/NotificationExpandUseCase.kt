package unnamed

/** Opens the tapped notification (closing it when already open); the others keep their state. */
class NotificationExpandUseCase {
    fun expand(notifications: List<NotificationDataObj>, expand: NotificationDataObj): List<NotificationDataObj> =
        notifications.map { if (it.id == expand.id) it.copy(isExpanded = !it.isExpanded) else it }
}
