/*
 * Pairs a touch source with a snapshot of touch events. It answers whether the pointer with a
 * given id is enabled, exposes the snapshot's MotionEvent, and carries one boolean flag that
 * callers set and read.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class TouchTracker {

    private final TouchSource source;
    private final TouchEventSnapshot snapshot;
    private boolean flag;

    public TouchTracker(TouchSource source, TouchEventSnapshot snapshot) {
        this.source = source;
        this.snapshot = snapshot;
    }

    /**
     * A linear search stops at the first event whose id matches through PointerIds.same; an id
     * that is not in the list gives false.
     */
    public final boolean isItemEnabledAt(long pointerId) {
        List events = snapshot.getEvents();
        int size = events.size();
        TouchPointer element = null;
        for (int i = 0; i < size; i++) {
            TouchPointer candidate = (TouchPointer) events.get(i);
            if (PointerIds.same(candidate.getId(), pointerId)) {
                element = candidate;
                break;
            }
        }
        if (element != null) {
            return element.isEnabled();
        }
        return false;
    }

    public final TouchSource getSource() {
        return this.source;
    }

    public final MotionEvent getMotionEvent() {
        return this.snapshot.getMotionEvent();
    }

    public final boolean isFlagSet() {
        return this.flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }
}
