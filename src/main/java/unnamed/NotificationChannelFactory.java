package unnamed;

import android.app.NotificationChannel;

/** Makes the notification channel the push handler posts to. */
public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
