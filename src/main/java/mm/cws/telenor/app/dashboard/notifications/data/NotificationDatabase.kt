package mm.cws.telenor.app.dashboard.notifications.data

import unnamed.AppDatabase
import unnamed.NotificationDao

/**
 * Abstract, so a concrete subclass must supply the notification DAO.
 */
abstract class NotificationDatabase : AppDatabase() {
    abstract fun notificationDao(): NotificationDao
}
