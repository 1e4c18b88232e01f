package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Binary searches over lists of RangeItem that must be sorted by start and must not overlap. Each
 * item covers its start inclusive to its end exclusive.
 */
public abstract class RangeSearchUtils {
    /**
     * Returns the index of a range item that intersects a certain point in time,
     * or the negative of the insertion point index -1 in the case of the point not intersecting
     * with any item in this range. Runs in O(log(N)).
     */
    public static final int findIndexAtTime(List list, int time) {
        int low = 0;
        int high = list.size() - 1;

        while (low <= high) {
            // Because + binds before >>>, the sum is shifted unsigned, so an int overflow of low +
            // high still gives a non-negative midpoint.
            int mid = low + high >>> 1;
            RangeItem item = (RangeItem) list.get(mid);
            // An item whose start equals its end yields -1 here, so an empty item is never
            // returned as a match.
            int cmp = item.getStartTimeUs() > time ? 1 : (item.getEndTimeUs() <= time ? -1 : 0);
            if (cmp < 0) {
                low = mid + 1;
            } else {
                if (cmp <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        // Example: items [0,10) and [10,20) give 1 for time 15, and -3 for time 25, whose
        // insertion point is 2. An empty list gives -1.
        return -(low + 1);
    }

    /**
     * Returns the index of a range item that includes the given position,
     * or the negative of the insertion point index -1 in the case of the point not intersecting
     * with any item in this range. Runs in O(log(N)).
     */
    public static final int findIndexAtPosition(List list, int position) {
        int low = 0;
        int high = list.size() - 1;

        while (low <= high) {
            int mid = low + high >>> 1;
            RangeItem item = (RangeItem) list.get(mid);
            int cmp = item.getStartPosition() > position ? 1 : (item.getEndPosition() <= position ? -1 : 0);
            if (cmp < 0) {
                low = mid + 1;
            } else {
                if (cmp <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    /**
     * Returns the index of a range item that includes the given position fraction,
     * 0 for a fraction at or below 0, the last index for a fraction at or past the end of the last item,
     * or else the negative of the insertion point index -1 in the case of the point not intersecting
     * with any item in this range. Runs in O(log(N)).
     */
    public static final int findIndexAtFraction(List list, float fraction) {
        // Returns 0 here even for an empty list.
        if (fraction <= 0.0F) {
            return 0;
        } else {
            RangeItem last = (RangeItem) CollectionsKt.q0(list);
            if (fraction >= last.getEndFraction()) {
                return CollectionsKt.o(list);
            }

            int low = 0;
            int high = list.size() - 1;

            while (low <= high) {
                int mid = low + high >>> 1;
                RangeItem item = (RangeItem) list.get(mid);
                int cmp = item.getStartFraction() > fraction ? 1 : (item.getEndFraction() <= fraction ? -1 : 0);
                if (cmp < 0) {
                    low = mid + 1;
                } else {
                    if (cmp <= 0) {
                        return mid;
                    }

                    high = mid - 1;
                }
            }

            return -(low + 1);
        }
    }

    /**
     * Invokes func for every non-empty item from the one containing the range's min
     * up to the first item starting at or after the range's max.
     */
    public static final void forEachInRange(List list, long range, Function1 func) {
        int i = findIndexAtTime(list, TextRange.getMin(range));
        if (i < 0) { i = -(i + 1); }

        for (int size = list.size(); i < size; ++i) {
            RangeItem item = (RangeItem) list.get(i);
            // The range's max is exclusive, so an item starting exactly at it is not visited.
            // Later items start no earlier, so the loop can stop here.
            if (item.getStartTimeUs() >= TextRange.getMax(range)) {
                break;
            }

            if (item.getStartTimeUs() != item.getEndTimeUs()) {
                func.invoke(item);
            }
        }

    }
}
