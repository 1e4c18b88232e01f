package unnamed

/**
 * One in-app notification (table Notification): roomId is the row key, id the message's id from
 * the push; isSeen is 0 until the user opens the inbox.
 */
data class NotificationEntity(
    val roomId: Int?,
    val id: String?,
    val title: String?,
    val description: String?,
    val link: String?,
    val createdAt: Long?,
    val isSeen: Int,
    val banner: String?,
    val date: String?,
)
