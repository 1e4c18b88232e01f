// Stand-in for the device's wall clock as WorkManager reads it: it runs with the clock the host
// moves on; robolectric.properties installs it for runs and tests.
package stubs.workclock;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * WorkManager's wall clock (robolectric.properties installs it) runs with the device's clock, which
 * the host moves on (ShadowLooper.idleMainLooper(time)), so a delayed work request comes due when
 * that time has passed, as on a device, instead of after that much real time.
 */
@Implements(androidx.work.SystemClock.class)
public class WorkManagerClockStandIn {
    private static final long START = System.currentTimeMillis() - SystemClock.uptimeMillis();

    @Implementation
    public long currentTimeMillis() {
        return START + SystemClock.uptimeMillis();
    }
}
