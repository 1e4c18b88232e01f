/*
 * Set view of an ObjectMap's keys: size and membership read the map at call time, and iteration
 * walks from the map's getNode() result through EightBufferSource.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends AbstractSizedSet implements ElementCollection {
    private final ObjectMap map;

    public MapKeySet(ObjectMap multimap) {
        map = multimap;
    }

    @Override // unnamed.AbstractSizedSet
    public int getSize() {
        return map.size();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new EightBufferSource(map.getNode());
    }
}
