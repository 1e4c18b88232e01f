/*
 * A Subtitle holding one fixed cue list that starts at time 0 and never ends: getCues returns it
 * for any non-negative time, and 0 is the only event index and time.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class FixedSeekMap implements Subtitle {
    private final List segments;

    public FixedSeekMap(List list) {
        this.segments = Collections.unmodifiableList(list);
    }

    @Override
    public int getSegmentIndex(long j) {
        // Index of the next event after time j: 0 before time 0, and -1 from then on, because no
        // later event exists.
        return j < 0 ? 0 : -1;
    }

    @Override
    public List getCues(long j) {
        return j >= 0 ? this.segments : Collections.emptyList();
    }

    @Override
    public long getTimeUs(int i) {
        Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public int getTrackCount() {
        return 1;
    }
}
