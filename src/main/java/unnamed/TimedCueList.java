/*
 * Serves subtitle cues from two parallel lists: event times, which must be ascending for the
 * binary searches, and the cue list that applies from each time. Each lookup searches the times
 * and uses the resulting index into the cue lists.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class TimedCueList implements Subtitle {
    private final List cueLists;
    private final List timesUs;

    public TimedCueList(List list, List list2) {
        this.cueLists = list;
        this.timesUs = list2;
    }

    @Override // unnamed.Subtitle
    public int getNextEventTimeIndex(long j) {
        int binarySearchFloor = ArrayUtils.binarySearchCeil(this.timesUs, j, false, false);
        // An index past the end of the times is reported as -1.
        if (binarySearchFloor < this.timesUs.size()) {
            return binarySearchFloor;
        }
        return -1;
    }

    @Override // unnamed.Subtitle
    public List getCuesAtTime(long j) {
        int binarySearchCeil = ArrayUtils.binarySearchFloor(this.timesUs, j, true, false);
        // A search result of -1 gives an empty list. Any other index returns the stored cue list
        // at that position.
        return binarySearchCeil == -1 ? Collections.emptyList() : (List) this.cueLists.get(binarySearchCeil);
    }

    @Override // unnamed.Subtitle
    public long getEventTimeUs(int i) {
        Assertions.checkArgument(i >= 0);
        Assertions.checkArgument(i < this.timesUs.size());
        // Unboxes the stored Long, so a null element would throw.
        return (Long) this.timesUs.get(i);
    }

    @Override // unnamed.Subtitle
    public int getEventTimeCount() {
        return this.timesUs.size();
    }
}
