package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import android.os.SystemClock;

import java.util.concurrent.TimeoutException;

/**
 * Offsets timestamps according to an initial sample timestamp, with support for wrap-around.
 */
public final class TimestampAdjuster {

    /**
     * One more than the maximum PTS value that can be encoded in a 33-bit value.
     */
    private static final long MAX_PTS_PLUS_ONE = (1L << 33);

    /** Marks an unset timestamp. */
    private static final long TIME_UNSET = -9223372036854775807L;

    /** Marks that the offset is taken from the value set on the sampling thread. */
    private static final long NO_TIMESTAMP_IGNORE_OFFSET = 9223372036854775806L;

    private static final long MICROS_PER_SECOND = 1000000L;

    /**
     * Holds the offset value for the sampling thread only; any other thread reads null here.
     */
    private final ThreadLocal threadLocalValue;

    private long lastTimestamp;
    private long timestampOffset;
    private long lastUnadjustedTimestamp;

    /**
     * Creates a new adjuster that applies an initial offset.
     *
     * @param firstSampleTimestampUs The desired sample timestamp for the first sample.
     *     <ul>
     *       <li>{@link Long#MAX_VALUE} results in an offset of zero, that is, no adjustment.
     *       <li>{@link #NO_TIMESTAMP_IGNORE_OFFSET} results in the offset being computed from the
     *           value set by {@link #waitUntilInitialized} on the sampling thread.
     *       <li>Any other value results in the offset being computed from that value when the
     *           first sample is adjusted.
     *     </ul>
     */
    public TimestampAdjuster(long firstSampleTimestampUs) {
        threadLocalValue = new ThreadLocal<>();
        reset(firstSampleTimestampUs);
    }

    /**
     * Converts a 90 kHz clock timestamp to a timestamp in microseconds.
     *
     * @param pts90khzClockTimestamp The 90 kHz clock timestamp.
     * @return The corresponding timestamp in microseconds.
     */
    public static long toMicros(long pts90khzClockTimestamp) {
        // Multiplies before dividing to keep sub-second precision, e.g. 45000 ticks at 90 kHz
        // gives 500000 us. Inputs must stay below about 9.2e12 for the product to fit in a long.
        return pts90khzClockTimestamp * MICROS_PER_SECOND / 90000L;
    }

    /**
     * Converts a timestamp in microseconds to a 90 kHz clock timestamp.
     *
     * @param timeUs A timestamp in microseconds.
     * @return The corresponding 90 kHz clock timestamp.
     */
    public static long toPts(long timeUs) {
        // Example: 1000000 us gives 90000 ticks. Remainders below one tick are dropped by integer
        // division.
        return timeUs * 90000L / MICROS_PER_SECOND;
    }

    /**
     * Converts a timestamp in microseconds to an MPEG-2 TS presentation timestamp. MPEG-2 TS
     * presentation timestamps are 33-bit integers encoded at a rate of 90kHz (the units used for PTS
     * timestamps throughout this class).
     *
     * @param timeUs The timestamp in microseconds.
     * @return The corresponding MPEG-2 TS presentation timestamp represented as a 33-bit value.
     */
    public static long toWrappedPts(long timeUs) {
        // For non-negative input the result lies in [0, 2^33). Java's % keeps the sign, so
        // negative input stays negative.
        return toPts(timeUs) % MAX_PTS_PLUS_ONE;
    }

    /**
     * Adds the timestamp offset to a timestamp in microseconds, computing the offset first if it
     * has not been set yet.
     */
    public synchronized long adjustTimestamp(long timeUs) {
        // An unset input passes straight through. It neither fixes the offset nor records a last
        // timestamp.
        if (timeUs == TIME_UNSET) {
            return TIME_UNSET;
        }

        // The first sample after construction or reset fixes the offset, so that sample maps
        // exactly onto the requested first timestamp.
        if (!isInitialized()) {
            long localTimestampOffset = lastTimestamp;
            if (localTimestampOffset == NO_TIMESTAMP_IGNORE_OFFSET) {
                // Works only on the thread that called waitUntilInitialized with
                // offsetSamplingThread true. Any other thread reads null and fails the check.
                localTimestampOffset = (long) Assertions.checkNotNull((Long) threadLocalValue.get());
            }
            timestampOffset = localTimestampOffset - timeUs;
            // Wakes threads blocked in waitUntilInitialized.
            notifyAll();
        }
        // Kept unadjusted so adjustWrappedTimestamp can pick the wrap count nearest to it.
        lastUnadjustedTimestamp = timeUs;
        return timeUs + timestampOffset;
    }

    public synchronized long adjustWrappedTimestamp(long pts) {
        if (pts == TIME_UNSET) {
            return TIME_UNSET;
        }
        // With no earlier sample there is nothing to compare against, so the first PTS is taken as
        // lying in wrap zero.
        if (lastUnadjustedTimestamp != TIME_UNSET) {
            // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount - 1),
            // and we need to snap to the one closest to lastUnadjustedTimestamp.
            long lastPts = toPts(lastUnadjustedTimestamp);
            // Rounds lastPts / 2^33 to the nearest integer. Example: lastPts = 2^33 - 10 gives
            // closestWrapCount 1. A new pts of 5 then has candidates 5 and 2^33 + 5, and the
            // latter, 15 ticks away, wins.
            long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts + (MAX_PTS_PLUS_ONE * (closestWrapCount - 1));
            long ptsWrapAbove = pts + (MAX_PTS_PLUS_ONE * closestWrapCount);
            // On a tie the higher wrap is chosen.
            pts =
                    Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
                            ? ptsWrapBelow
                            : ptsWrapAbove;
        }
        return adjustTimestamp(toMicros(pts));
    }

    public synchronized long getLastTimestamp() {
        // The two construction markers are not real timestamps, so they read as unset.
        return lastTimestamp == Long.MAX_VALUE || lastTimestamp == NO_TIMESTAMP_IGNORE_OFFSET ? TIME_UNSET : lastTimestamp;
    }

    /**
     * Returns the most recently adjusted timestamp. If there has been no call to {@link
     * #adjustTimestamp(long)} since the last {@link #reset(long)}, the return value is either the
     * timestamp passed to {@link #reset(long)}, or {@link #TIME_UNSET}, depending on that timestamp.
     */
    public synchronized long getAdjustedLastTimestamp() {
        return lastUnadjustedTimestamp != TIME_UNSET ? lastUnadjustedTimestamp + timestampOffset : getLastTimestamp();
    }

    public synchronized long getTimestampOffset() {
        return timestampOffset;
    }

    public synchronized boolean isInitialized() {
        // TIME_UNSET in timestampOffset is the only sign that no offset has been computed yet.
        return timestampOffset != TIME_UNSET;
    }

    public synchronized void reset(long timestampUs) {
        this.lastTimestamp = timestampUs;
        // Long.MAX_VALUE means no adjustment, so the offset is zero and the adjuster counts as
        // initialized at once.
        this.timestampOffset = timestampUs == Long.MAX_VALUE ? 0 : TIME_UNSET;
        this.lastUnadjustedTimestamp = TIME_UNSET;
    }

    /**
     * Blocks the current thread until the timestamp offset is computed.
     *
     * <p>This method must only be used if the {@code firstSampleTimestampUs} parameter to the
     * constructor was equal to {@link #NO_TIMESTAMP_IGNORE_OFFSET}.
     *
     * @param offsetSamplingThread {@code true} if the current thread is where the offset is
     *     calculated. Otherwise, {@code false}.
     * @param timestampThreadValue The value to be used by the {@link #adjustTimestamp} call.
     * @param timeoutMs The timeout in milliseconds, or 0 for no timeout.
     * @throws InterruptedException If the current thread is interrupted while waiting.
     * @throws TimeoutException If the method times out.
     */
    public synchronized void waitUntilInitialized(boolean offsetSamplingThread, long timestampThreadValue, long timeoutMs) throws InterruptedException, TimeoutException {
        // Valid only in the deferred-offset mode chosen at construction or reset.
        Assertions.checkState(lastTimestamp == NO_TIMESTAMP_IGNORE_OFFSET);
        if (isInitialized()) {
            return;
        }
        if (offsetSamplingThread) {
            // The sampling thread does not block; it stores its value for its own later
            // adjustTimestamp call.
            threadLocalValue.set(timestampThreadValue);
        } else {
            long nowMs = 0, elapsedMs = 0;
            while (!isInitialized()) {
                // A zero timeout waits with no limit.
                if (timeoutMs == 0) {
                    // Wait until notified that the offset is set.
                    wait();
                } else {
                    // Guards against a zero or negative wait argument, since wait(0) would block
                    // with no limit.
                    Assertions.checkState(timeoutMs - elapsedMs > 0);
                    nowMs = SystemClock.elapsedRealtime();
                    wait(timeoutMs - elapsedMs);
                    // Elapsed time is summed across wakeups, so the total wait never stretches
                    // past timeoutMs.
                    elapsedMs += SystemClock.elapsedRealtime() - nowMs;
                    if (elapsedMs >= timeoutMs && !isInitialized()) {
                        throw new TimeoutException("TimestampAdjuster failed to initialize in " + timeoutMs + " milliseconds");
                    }
                }
            }
        }
    }
}
