package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The in-app notifications (RoomNotificationDao over NotificationDatabase).
 */
interface NotificationDao {
    suspend fun insertNotification(notification: NotificationEntity): Long

    suspend fun updateNotification(notification: NotificationEntity): Int

    /** The count of notifications not yet seen, again on every change of the table. */
    fun observeUnseenCount(): Flow<Int>

    suspend fun deleteByIds(messageIds: List<String?>): Int

    /** Every notification, newest first, again on every change of the table. */
    fun observeAllNotifications(): Flow<List<NotificationEntity>>

    suspend fun deleteAll(): Int
}
