package unnamed

/**
 * One row of the notification inbox: the stored notification with the screen's read, selection
 * and expansion flags.
 */
data class NotificationDataObj(
    val roomId: Int?,
    val id: String?,
    val title: String?,
    val description: String?,
    val link: String?,
    val timestamp: Long?,
    val banner: String?,
    val date: String?,
    val isRead: Boolean,
    val isSelected: Boolean = false,
    val isExpanded: Boolean = false,
)

/** The stored notification as an inbox row; isSeen 1 is read. */
fun bankEntityToNotification(entity: NotificationEntity): NotificationDataObj = NotificationDataObj(
    roomId = entity.roomId, id = entity.id, title = entity.title, description = entity.description,
    link = entity.link, timestamp = entity.createdAt, banner = entity.banner, date = entity.date,
    isRead = entity.isSeen == 1,
)

/** The inbox row as it is stored once read (its only caller marks an opened row read). */
fun notificationToBankEntity(notification: NotificationDataObj): NotificationEntity = NotificationEntity(
    roomId = notification.roomId, id = notification.id, title = notification.title,
    description = notification.description, link = notification.link, createdAt = notification.timestamp,
    isSeen = 1, banner = notification.banner, date = notification.date,
)
