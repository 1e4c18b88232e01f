/*
 * Set of map entries that answers false for any argument that is not a Map.Entry and hands real
 * entries to subclass hooks. contains reaches containsEntryInternal through containsEntry, and
 * remove reaches removeEntryInternal through removeEntry.
 */
package unnamed;

import java.util.Map;

public abstract class EntrySetBase extends AbstractEntryCollection {
    public abstract boolean containsEntryInternal(Map.Entry entry);

    public abstract boolean removeEntryInternal(Map.Entry entry);

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            return containsEntry((Map.Entry) obj);
        }
        return false;
    }

    public final boolean containsEntry(Map.Entry entry) {
        // The instanceof test also rejects null, so a null entry returns false instead of reaching
        // the subclass.
        if (entry instanceof Map.Entry) {
            return containsEntryInternal(entry);
        }
        return false;
    }

    public final boolean removeEntry(Map.Entry entry) {
        if (entry instanceof Map.Entry) {
            return removeEntryInternal(entry);
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        if (obj instanceof Map.Entry) {
            return removeEntry((Map.Entry) obj);
        }
        return false;
    }
}
