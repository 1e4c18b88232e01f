/*
 * Holds one lazily created composition local. When no value is provided, it falls back to
 * SharedValue.DEFAULT.
 */
package unnamed;

public abstract class SharedLazyHolder {
    private static final CompositionLocal sharedLazy = CompositionLocalProviders.lazyCompositionLocalOf(SharedLazyHolder::createDefault);

    private static final SharedValue createDefault() {
        return SharedValue.DEFAULT;
    }

    public static final CompositionLocal getLazy() {
        return sharedLazy;
    }
}
