/*
 * Writes each message to logcat at the given priority, using "NO_TAG" when the tag is null.
 */
package unnamed;

import android.util.Log;

public class LogcatLogger implements LogSink {
    @Override
    public void log(int level, String tag, String message) {
        MessageChecks.check(message);
        if (tag == null) {
            tag = "NO_TAG";
        }
        Log.println(level, tag, message);
    }
}
