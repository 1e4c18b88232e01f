/*
 * Hands out a read-only copy of its entries map. The copy is built on the first request under the
 * object's lock and reused by every later call.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapSnapshot {
    private Map snapshot;
    private final Map entries = new HashMap();

    public final synchronized Map getSnapshot() {
        Map map;
        map = this.snapshot;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap(this.entries));
            this.snapshot = map;
        }
        return map;
    }
}
