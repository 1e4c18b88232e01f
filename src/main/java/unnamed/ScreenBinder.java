/*
 * Interface of two methods that take Kotlin function objects. render receives a size plus key,
 * content and span functions, and observe receives a padding, an arrangement and an alignment
 * invoker.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ScreenBinder {
    void render(int size, Function1 keyFn, Function2 contentFn,
                Function1 spanFn, FourArgFunction content);

    void observe(Object padding, Function1 arrangement,
                 Object items, TernaryInvoker verticalAlignment);
}
