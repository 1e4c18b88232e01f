/*
 * Supplies time from Android's SystemClock and hands out Handler-based wrappers for a given
 * Looper. uptimeMillis stops during deep sleep while elapsedRealtime keeps counting, and release
 * does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class ClockImpl implements TimeSource {
    protected ClockImpl() {
    }

    @Override // unnamed.TimeSource
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    @Override // unnamed.TimeSource
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        // Messages handled by this wrapper go to the callback on the given looper's thread.
        return new SystemHandlerWrapper(new Handler(looper, callback));
    }

    @Override // unnamed.TimeSource
    public void release() {
    }

    @Override // unnamed.TimeSource
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
