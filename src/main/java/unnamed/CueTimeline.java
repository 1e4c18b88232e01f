/*
 * Keeps parallel arrays in which cues[i] starts at timesUs[i], and answers time queries by binary
 * search over timesUs. The arrays must therefore be sorted ascending and be the same length. A
 * slot equal to CueEntry.EMPTY means nothing is shown from that time on.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class CueTimeline implements CueSource {
    private final CueEntry[] cues;
    private final long[] timesUs;

    public CueTimeline(CueEntry[] cues, long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    @Override
    public int indexOfNextCue(long timeUs) {
        int index = ArrayUtils.binarySearchCeil(this.timesUs, timeUs, false, false);
        // An index past the end means there is no later event, and it is reported as -1.
        return index >= this.timesUs.length ? -1 : index;
    }

    @Override
    public List getCuesAtTime(long timeUs) {
        int index = ArrayUtils.binarySearchFloor(this.timesUs, timeUs, true, false);
        // Both -1 (timeUs lies before the first time) and an EMPTY slot give an empty list.
        if (index != -1 && this.cues[index] != CueEntry.EMPTY) {
            return Collections.singletonList(this.cues[index]);
        }
        return Collections.emptyList();
    }

    @Override
    public long getEventTimeUs(int index) {
        // The index must lie in [0, length).
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.timesUs.length);
        return this.timesUs[index];
    }

    @Override
    public int getEventCount() {
        return this.timesUs.length;
    }
}
