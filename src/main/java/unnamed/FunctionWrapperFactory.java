/*
 * Static factory returning a new FunctionWrapper around the given Kotlin Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FunctionWrapperFactory {

    public static final FunctionWrapper create(final Function1 function1) {
        return new FunctionWrapper(function1);
    }
}
