/*
 * Maps classes to EventHandlers, with registration and lookup synchronized on the registry.
 * findHandler returns the handler of the first entry, in registration order, whose type is the
 * class or a supertype of it, and returns null when no entry matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {
    private final List entries = new ArrayList();

    public synchronized void register(Class<?> cls, EventHandler eventHandler) {
        this.entries.add(new Entry(cls, eventHandler));
    }

    public synchronized EventHandler findHandler(Class<?> cls) {
        // Because the first match wins, a handler registered early for Object matches every class
        // and hides all later entries.
        for (Entry entry : (List<Entry>) this.entries) {
            if (entry.matches(cls)) {
                return entry.handler;
            }
        }
        return null;
    }

    private static final class Entry {
        private final Class<?> type;
        final EventHandler handler;

        Entry(Class<?> cls, EventHandler eventHandler) {
            this.type = cls;
            this.handler = eventHandler;
        }

        boolean matches(Class<?> cls) {
            return this.type.isAssignableFrom(cls);
        }
    }
}
