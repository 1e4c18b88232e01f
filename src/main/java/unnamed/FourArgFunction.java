/*
 * Kotlin function type that takes four untyped arguments and returns an untyped result.
 */
package unnamed;

import kotlin.reflect.KFunction;

public interface FourArgFunction extends KFunction {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
