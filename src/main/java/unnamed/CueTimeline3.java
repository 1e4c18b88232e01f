/*
 * Holds a fixed set of timed subtitle cues and answers which cues are active at a given time and
 * when the next change happens. The constructor copies the cues, stores each cue's start and end
 * at indexes 2i and 2i+1, and keeps a sorted copy of all those boundaries as the event times.
 * getCues keeps the cues whose range [start, end) contains the time and numbers those without a
 * set line so they stack in start order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class CueTimeline3 implements Subtitle {
    private final List cues;
    private final long[] startEndTimes;
    private final long[] sortedTimes;

    public CueTimeline3(List list) {
        // The caller's list is copied, so later changes to it do not affect this timeline; every
        // element must be a TimedCue.
        this.cues = Collections.unmodifiableList(new ArrayList(list));
        this.startEndTimes = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            TimedCue timedCue = (TimedCue) list.get(i);
            int index = i * 2;
            long[] times = this.startEndTimes;
            times[index] = timedCue.startTime;
            times[index + 1] = timedCue.endTime;
        }
        long[] times = this.startEndTimes;
        // The sorted copy keeps duplicates, so the event count is always twice the cue count.
        long[] sorted = Arrays.copyOf(times, times.length);
        this.sortedTimes = sorted;
        Arrays.sort(sorted);
    }

    private static int compareByStart(TimedCue first, TimedCue second) {
        return Long.compare(first.startTime, second.startTime);
    }

    @Override
    public int getNextEventTimeIndex(long time) {
        int index = ArrayUtils.binarySearchCeil(this.sortedTimes, time, false, false);
        // An index at or past the end means no boundary lies beyond the time, which is reported as
        // -1.
        if (index < this.sortedTimes.length) {
            return index;
        }
        return -1;
    }

    @Override
    public List getCues(long time) {
        ArrayList activeCues = new ArrayList();
        ArrayList unplacedCues = new ArrayList();
        for (int i = 0; i < this.cues.size(); i++) {
            long[] times = this.startEndTimes;
            int index = i * 2;
            if (times[index] <= time && time < times[index + 1]) {
                TimedCue timedCue = (TimedCue) this.cues.get(i);
                CueData cue = timedCue.cue;
                // Cues without an explicit line are stacked below by start order
                if (cue.line == -3.4028235E38f) {
                    unplacedCues.add(timedCue);
                } else {
                    activeCues.add(cue);
                }
            }
        }
        Collections.sort(unplacedCues, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return CueTimeline3.compareByStart((TimedCue) first, (TimedCue) second);
            }
        });
        // Unplaced cues get lines -1, -2 and so on in start order: cues starting at 2 and 5
        // receive -1 and -2. Collections.sort is stable, so equal starts keep their list order.
        for (int i = 0; i < unplacedCues.size(); i++) {
            activeCues.add(((TimedCue) unplacedCues.get(i)).cue.buildUpon().setLine((-1) - i, 1).build());
        }
        return activeCues;
    }

    @Override
    public long getEventTime(int i) {
        Checks.checkArgument(i >= 0);
        Checks.checkArgument(i < this.sortedTimes.length);
        return this.sortedTimes[i];
    }

    @Override
    public int getEventTimeCount() {
        return this.sortedTimes.length;
    }
}
