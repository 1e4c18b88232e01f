/*
 * Room database whose daoAccess supplies the shared NotificationDao.
 */
package mm.cws.telenor.app.mvp.model.notifications;

import androidx.room.RoomDatabase;

public abstract class NotificationDatabase extends RoomDatabase {
    public abstract NotificationDao daoAccess();
}
