/*
 * Holds two shared fm2.c defaults, one wrapping fx7.a(4096, 4096) and one wrapping Boolean.FALSE,
 * and reads state through gm2 with them.
 */
package unnamed;

public abstract class StateCacheUtils {
    private static final fm2.c defaultCache = new fm2.c(fx7.a(4096, 4096));
    private static final fm2.c falseCache = new fm2.c(Boolean.FALSE);

    public static final w24.a withOptionalDelay(w24.a builder, boolean enabled) {
        // Passes 200 to c34.c when enabled, otherwise 0.
        return c34.c(builder, enabled ? 200 : 0);
    }

    public static final boolean getBooleanState(b76 context) {
        Object booleanState = gm2.b(context, falseCache);
        // Throws ClassCastException if the stored value is not a Boolean.
        return ((Boolean) booleanState).booleanValue();
    }

    public static final cx7 getCachedState(w24 config) {
        Object cachedState = gm2.a(config, defaultCache);
        return (cx7) cachedState;
    }

    public static final cx7 getCachedStateOf(b76 context) {
        Object cachedStateOf = gm2.b(context, defaultCache);
        return (cx7) cachedStateOf;
    }
}
