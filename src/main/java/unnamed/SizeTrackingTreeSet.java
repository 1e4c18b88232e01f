/*
 * A TreeSet ordered by the given comparator whose size() and rawSize() both report TreeSet's own
 * count.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class SizeTrackingTreeSet extends TreeSet {
    public SizeTrackingTreeSet(Comparator comparator) {
        super(comparator);
    }

    public int rawSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return rawSize();
    }
}
