/*
 * Returns the shared ContextElement.KEY for any element; the argument is never read.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineKeys {
    public static CoroutineContext.b getKey(ContextElement element) {
        return ContextElement.KEY;
    }
}
