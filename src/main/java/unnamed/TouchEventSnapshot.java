/*
 * Holds a timestamp, a list of events and the MotionEvent passed in, all in final fields; getters
 * expose the list and the MotionEvent but not the timestamp.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class TouchEventSnapshot {
    private final long timestamp;
    private final List events;
    private final MotionEvent motionEvent;

    public TouchEventSnapshot(long timestamp, List events, MotionEvent motionEvent) {
        this.timestamp = timestamp;
        this.events = events;
        this.motionEvent = motionEvent;
    }

    public final MotionEvent getMotionEvent() {
        return this.motionEvent;
    }

    public final List getEvents() {
        return this.events;
    }
}
