/*
 * Gets the coroutine Main dispatcher from a w25 factory and handles failure by rethrowing.
 * createDispatcher returns the factory's dispatcher; if the factory throws, resolveFallback
 * rethrows that same throwable unchecked. With no cause, resolveFallback throws the
 * missing-dispatcher IllegalStateException, so it never returns a fallback value.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

public abstract class MainDispatcherFactory {
    static final lh5 resolveFallback(Throwable cause, String hintOnError) {
        if (cause != null) {
            throw sneakyThrow(cause);
        }
        throwMissingMainDispatcher();
        // Not reached in practice, since the call above always throws; it lets the method end
        // without a return value.
        throw new KotlinNothingValueException();
    }

    // Bits 1 and 2 of the mask replace the matching argument by null.
    static lh5 resolveFallbackWithDefaults(Throwable cause, String hintOnError, int mask, Object unused) {
        // Example: mask 3 nulls both arguments, so the missing-dispatcher IllegalStateException is
        // thrown.
        return resolveFallback((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : hintOnError);
    }

    public static final boolean isImmediate(v25 dispatcher) {
        return dispatcher.getImmediate() instanceof lh5;
    }

    public static final Void throwMissingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final v25 createDispatcher(w25 factory, List list) {
        v25 dispatcher;
        try {
            dispatcher = factory.createDispatcher(list);
        } catch (Throwable e) {
            dispatcher = resolveFallback(e, factory.hintOnError());
        }
        return dispatcher;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
