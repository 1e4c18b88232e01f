/*
 * Abstract Room database that only hands out the notification DAO to its callers.
 */
package mm.cws.telenor.app.dashboard.notifications.data

import androidx.room.RoomDatabase
import unnamed.NotificationDao

abstract class NotificationDatabase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao
}
