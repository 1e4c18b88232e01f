/*
 * Passes the list stored under a key to CollectionsKt.J and returns the result, then removes the
 * key once its list is empty. A key with no list gives null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class MapListUtils {
    public static final Object popFirst(Map $this$removeFirstOrNull, Object key) {
        List list = (List) $this$removeFirstOrNull.get(key);
        Object result = null;
        if (list != null) {
            result = CollectionsKt.J(list);
            if (list.isEmpty()) {
                $this$removeFirstOrNull.remove(key);
            }
        }
        return result;
    }
}
