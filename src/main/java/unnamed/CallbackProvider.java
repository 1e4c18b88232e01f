/*
 * Exposes a primary and a secondary Kotlin one-argument function to callers.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CallbackProvider {
    Function1 getPrimaryCallback();

    Function1 getSecondaryCallback();
}
