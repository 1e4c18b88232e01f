package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs a screen's event to the Facebook logger and to the activity's Firebase analytics. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Activity activity, AppEventsLogger logger, Bundle bundle, String eventName) {
        FacebookFirebaseTracker.dispatchEvent(logger, activity == null ? null : FirebaseAnalytics.getInstance(activity), bundle, eventName);
    }
}
