/*
 * Walks an EntryMap's flat buffer, in which keys and values sit in adjacent slots, and returns
 * each pair as a MapEntry bound to that map.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntryIterator extends Slot {
    private final EntryMap map;

    public ArrayMapEntryIterator(EntryMap map) {
        this.map = map;
    }

    @Override
    public Map.Entry next() {
        FeatureFlags2.setEnabled(hasNextEntry());
        // The index moves past the pair before it is read, so the key is at index-2 and the value
        // at index-1. For example, index 4 becomes 6 and the pair comes from slots 4 and 5.
        setIndex(getIndex() + 2);
        EntryMap map = this.map;
        Object key = getBuffer()[getIndex() - 2];
        Object value = getBuffer()[getIndex() - 1];

        return new MapEntry(map, key, value);
    }
}
