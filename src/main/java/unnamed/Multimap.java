/*
 * Collection contract in which one key can map to several values, with entry-level containment,
 * insertion and removal, per-key value collections and a map view.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface Multimap {
    Map asMap();
    void clear();    
    boolean containsEntry(Object key, Object value);
    Collection entries();
    Collection get(Object key);
    boolean put(Object key, Object value);
    boolean remove(Object key, Object value);
    int size();
    Collection values();
}
