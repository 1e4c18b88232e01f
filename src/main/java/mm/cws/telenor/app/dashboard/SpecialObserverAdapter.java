package mm.cws.telenor.app.dashboard;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

/**
 * Observer that forwards every value to the wrapped function.
 */
final class SpecialObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    /**
     * Adapters are equal when their wrapped functions are equal, and only against objects
     * implementing both Observer and FunctionAdapter. hashCode follows the same function.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    SpecialObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
}
