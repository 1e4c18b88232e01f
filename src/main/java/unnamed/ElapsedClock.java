package unnamed;

import android.os.SystemClock;

/**
 * Elapsed-time helpers based on {@link SystemClock#elapsedRealtimeNanos()}.
 */
public abstract class ElapsedClock {

    /**
     * Multiplying by 1e-6 converts nanoseconds to milliseconds; for example, 2,500,000 ns gives
     * 2.5 ms.
     */
    private static final double NANO_SCALE = 1/( Math.pow(10, 6));

    /** Returns the milliseconds elapsed since the given {@link #elapsedNanos()} reading. */
    public static double elapsedMillis(long since) {
        return (elapsedNanos() - since)  * NANO_SCALE ;
    }

    /**
     * Returns the current value of {@link SystemClock#elapsedRealtimeNanos()}, in nanoseconds.
     */
    public static long elapsedNanos() {

        return SystemClock.elapsedRealtimeNanos();

    }

}
