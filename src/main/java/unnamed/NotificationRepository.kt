/*
 * Exposes NotificationDao to callers: suspend calls for inserting, reading once and deleting, plus
 * Flows for the notification list and the unseen count.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class NotificationRepository(private val notificationDao: NotificationDao) {

    suspend fun insertNotification(notification: NotificationEntity) {
        notificationDao.insertNotification(notification)
    }

    fun saveNotificationInBackground(notification: NotificationEntity) {
        // Fire-and-forget: each call creates a new IO scope not tied to any lifecycle, so the
        // caller sees neither completion nor errors.
        CoroutineScope(Dispatchers.IO).launch {
            insertNotification(notification)
        }
    }

    suspend fun getNotifications(): List<NotificationEntity> {
        // first() takes the list the observing flow emits first and then cancels collection,
        // giving a one-shot snapshot.
        return notificationDao.observeAllNotifications().first()
    }

    suspend fun removeNotifications(notificationIds: List<String>): Int {
        return notificationDao.deleteByIds(notificationIds)
    }

    suspend fun removeAllNotifications(): Int {
        return notificationDao.deleteAll()
    }

    fun observeNotifications(): Flow<List<NotificationEntity>> {
        return notificationDao.observeAllNotifications()
    }

    fun observeNotificationsOnIo(): Flow<Int> {
        // flowOn moves only the upstream DAO flow to the IO dispatcher; the collector keeps its
        // own context.
        return notificationDao.observeUnseenCount().flowOn(Dispatchers.IO)
    }

    suspend fun deleteNotification(notification: NotificationEntity) {
        notificationDao.updateNotification(notification)
    }
}
