/*
 * A Closeable2 whose resolve takes a Kotlin Continuation and returns Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultResolver extends Closeable2 {
    Object resolve(Continuation continuation);
}
