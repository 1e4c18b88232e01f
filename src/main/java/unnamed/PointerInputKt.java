/*
 * Helpers that attach a suspending pointer-input handler to a Modifier through
 * SuspendPointerInputElement, keyed by one or two objects, or that build a bare node with no keys.
 * getEmptyList returns one shared PointerInputState built at class load.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public abstract class PointerInputKt {
    private static final PointerInputState EmptyList = new PointerInputState(CollectionsKt.m());

    public static final SuspendPointerInputNode pointerInput(Function2 function2) {
        return new SuspendPointerInputNodeImpl(null, null, null, function2);
    }

    public static final PointerInputState getEmptyList() {
        return EmptyList;
    }

    public static final Modifier pointerInput(Modifier modifier, Object obj, Object obj2, Function2 function2) {
        // Chains the element after the given modifier with both keys; the third key slot stays
        // null.
        return modifier.then(new SuspendPointerInputElement(obj, obj2, null, function2, 4, null));
    }

    public static final Modifier pointerInput(Modifier modifier, Object obj, Function2 function2) {
        // Same as the two-key overload, with only the first key set.
        return modifier.then(new SuspendPointerInputElement(obj, null, null, function2, 6, null));
    }
}
