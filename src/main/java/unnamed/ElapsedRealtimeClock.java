/*
 * Reports time as SystemClock.elapsedRealtime(): milliseconds since boot, counting deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }
}
