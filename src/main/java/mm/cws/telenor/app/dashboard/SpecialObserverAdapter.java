package mm.cws.telenor.app.dashboard;

import unnamed.fi5;
import unnamed.n33;
import unnamed.uw3;
import unnamed.v33;
import unnamed.w23;

/**
 * Observer that forwards every value to the wrapped function.
 */
final class SpecialObserverAdapter implements fi5, v33 {
    private final w23 function;

    @Override
    public final n33 a() {
        return function;
    }

    @Override
    public final void d(Object value) {
        function.invoke(value);
    }

    /**
     * Adapters are equal when their wrapped functions are equal, and only against objects
     * implementing both fi5 and v33. hashCode follows the same function.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof fi5 && (other instanceof v33)) {
            return uw3.c(a(), ((v33) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    SpecialObserverAdapter(w23 function) {
        uw3.h(function, "function");
        this.function = function;
    }
}
