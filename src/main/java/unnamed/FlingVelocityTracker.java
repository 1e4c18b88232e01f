/*
 * Estimates scroll-wheel velocity from a 20-slot ring buffer of AXIS_SCROLL values and event
 * times. addMovement records each event and clears the history after a gap over 40.
 * computeCurrentVelocity derives a scaled, clamped velocity, which getVelocity then returns for
 * the scroll axis only.
 */
package unnamed;

import android.view.MotionEvent;

class FlingVelocityTracker {
    private static final int NUM_PAST = 20;

    /**
     * Time span in milliseconds we're tracking velocity
     */
    private static final int HORIZON = 100;

    /**
     * Gap in milliseconds after which earlier samples are discarded
     */
    private static final long MAX_DELTA = 40;

    // Lists of pointer attributes used in the VelocityTracker algorithm.
    // Entries correspond across the list, for a single pointer.
    private final float[] axisValues = new float[NUM_PAST];
    private final long[] timestamps = new long[NUM_PAST];

    // The latest velocity
    private float velocity = 0;

    /**
     * count is the number of valid samples, at most NUM_PAST; head indexes the newest.
     */
    private int count = 0;

    private int head = 0;

    /**
     * head is left alone; only count and the velocity are cleared.
     */
    private void reset() {
        count = 0;
        velocity = 0;
    }

    private float computeVelocity() {
        if (count < 2) {
            return 0;
        }
        // Index of the oldest sample; e.g. head 3 and count 5 give 19, so slots 19, 0, 1, 2 and 3
        // are used.
        int start = (head + NUM_PAST - (count - 1)) % NUM_PAST; // tail
        long newestTime = timestamps[head];
        long startTime;

        // Drop samples older than the horizon
        while (true) {
            startTime = timestamps[start];
            if ((newestTime - startTime) > HORIZON) {
                // Decrementing count here discards the old samples for later calls too.
                --count;
                ++start;
                start %= NUM_PAST;
            } else {
                break;
            }
        }

        if (count < 2) return 0; // must have 2+ samples

        if (count == 2) {
            int next = (start + 1) % NUM_PAST;
            long startstartTime = timestamps[next];
            if (startTime == startstartTime) {
                return 0;
            }

            // 2 samples, take simple delta
            return axisValues[next] / (startstartTime - startTime);
        }

        float work = 0;
        int fixConverge = 0;
        for (int i = 0; i < count - 1; i++) {
            int index = i + start;
            long time1 = timestamps[index % NUM_PAST];
            int index1 = (index + 1) % NUM_PAST;
            long time2 = timestamps[index1];

            // Samples with equal timestamps are skipped.
            if (time2 == time1) continue;

            fixConverge++;
            float prev = signedSqrt(work);
            float calVelocity = axisValues[index1] / (time2 - time1);

            // Each segment's velocity adjusts an energy-like sum that signedSqrt converts back.
            // Halving the first term makes a lone segment return its own velocity: v = 2 gives
            // work 4, halved to 2, and sqrt(2 * 2) = 2.
            work += (calVelocity - prev) * Math.abs(calVelocity);
            if (fixConverge == 1) work *= 0.5f;
        }

        return signedSqrt(work);
    }

    private static float signedSqrt(float value) {
        return (value < 0 ? -1 : 1) * ((float) Math.sqrt(2 * Math.abs(value)));
    }

    void addMovement(MotionEvent event) {
        long eventTime = event.getEventTime();
        if (count != 0) {
            if ((eventTime - timestamps[head]) > MAX_DELTA) {
                reset();
            }
        }

        // Once the buffer is full, advancing head overwrites the oldest slot.
        head = (head + 1) % NUM_PAST;
        if (count != NUM_PAST) {
            count += 1;
        }

        axisValues[head] = event.getAxisValue(MotionEvent.AXIS_SCROLL);
        timestamps[head] = eventTime;
    }

    void computeCurrentVelocity(int units, float maxVelocity) {
        // Example: 0.5 per time unit with units 1000 gives 500, clamped to 300 when maxVelocity is
        // 300 or -300.
        velocity = units * computeVelocity();

        if (velocity < -Math.abs(maxVelocity)) {
            velocity = -Math.abs(maxVelocity);
        } else if (velocity > Math.abs(maxVelocity)) {
            velocity = Math.abs(maxVelocity);
        }
    }

    float getVelocity(int axis) {
        if (axis != MotionEvent.AXIS_SCROLL) { // only look at scroll wheel
            return 0;
        }
        return velocity;
    }
}
