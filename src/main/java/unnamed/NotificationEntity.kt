package unnamed

/**
 * One in-app notification (table Notification): roomId is the row key, id the message's id from
 * the push; isSeen is 0 until the user opens the inbox. The push handler fills a blank one
 * (the banner's image through setImg).
 */
data class NotificationEntity(
    val roomId: Int?,
    var id: String?,
    var title: String?,
    var description: String?,
    var link: String?,
    var createdAt: Long?,
    val isSeen: Int,
    @set:JvmName("setImg") var banner: String?,
    var date: String?,
)
