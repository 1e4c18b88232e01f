/*
 * Gives access to the coroutine context that a scope's work runs in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope {

    /**
     * Returns scope's context.
     */
    CoroutineContext getCoroutineContext();
}
