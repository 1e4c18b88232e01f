/*
 * Lets callers obtain an Android Notification.Builder through a single createBuilder method.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    public Notification.Builder createBuilder();
}
