/*
 * A Kotlin function type that takes three typed arguments and returns a typed result.
 */
package unnamed;

import kotlin.reflect.KFunction;

public interface TernaryInvoker<R, K, V, T> extends KFunction {
    R invoke(K first, V second, T third);
}
