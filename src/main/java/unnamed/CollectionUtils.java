/*
 * Builds access-ordered LinkedHashMaps and makes read-only copies of lists and maps, taking a
 * separate path for sizes 0, 1 and more than 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class CollectionUtils {
    /**
     * Passing true as the third argument orders iteration by access, so each get moves its entry
     * to the end and the least recently used entry comes first.
     */
    public static final <K, V> Map<K, V> createLruMap(int i, float f) {
        return new LinkedHashMap(i, f, true);
    }

    /**
     * Bit 0 of i2 resets i to 0 and bit 1 resets f to 0.75, so i2 = 3 gives createLruMap(0,
     * 0.75f).
     */
    public static Map createLruMap$default(int i, float f, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            f = 0.75f;
        }
        return createLruMap(i, f);
    }

    public static final <T> List<T> copyOfList(List<? extends T> list) {
        int size = list.size();
        // Lists of two or more elements are copied into a new ArrayList before wrapping, so later
        // changes to the source list do not show through the returned view.
        return size != 0 ? size != 1 ? Collections.unmodifiableList(new ArrayList(list)) : Collections.singletonList(CollectionsKt.g0(list)) : CollectionsKt.m();
    }

    public static final <K, V> Map<K, V> copyOfMap(Map<? extends K, ? extends V> map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap(map));
            }
            Map.Entry entry = (Map.Entry) CollectionsKt.f0(map.entrySet());
            return Collections.singletonMap((K) entry.getKey(), (V) entry.getValue());
        }
        return MapDefaults.emptyMap();
    }
}
