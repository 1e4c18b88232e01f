/*
 * Declares a six-argument function type on Kotlin's FunctionBase, untyped throughout.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface Function6 extends FunctionBase {
   Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
