package unnamed;

import android.util.Log;

/** Debug log lines without a tag of their own. */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void d(String message) {
        Log.d("DebugLogger", message);
    }
}
