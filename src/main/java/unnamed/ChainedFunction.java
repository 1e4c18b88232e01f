/*
 * Declares one interface type that combines many function interfaces of different arities, so a
 * single object can be typed as any of them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ChainedFunction extends Function2, TernaryInvoker, FourArgFunction, StateHolder, Function6, Function7, Function8, Function9, Function10, Function11, Function12, Function13, Function14, Function15, Function16, Function17, Function18, Function19, Function20 {

}
