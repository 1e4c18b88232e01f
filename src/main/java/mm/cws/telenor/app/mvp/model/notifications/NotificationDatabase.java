package mm.cws.telenor.app.mvp.model.notifications;

import unnamed.bp6;

/**
 * Access to the Notification table goes through daoAccess(). The implementation is
 * NotificationDatabase_Impl.
 */
public abstract class NotificationDatabase extends bp6 {
    public abstract NotificationDao daoAccess();
}
