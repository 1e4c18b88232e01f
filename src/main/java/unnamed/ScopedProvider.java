/*
 * Memoizes another ValueProvider: the first getValue call asks the delegate and caches the result,
 * and later calls return the cached value. of() avoids wrapping twice by returning an existing
 * ScopedProvider unchanged. getValue uses double-checked locking on volatile fields and drops the
 * delegate once a value is stored. A sentinel object marks "not yet computed", so a delegate
 * returning null is cached like any other value.
 */
package unnamed;

/**
 * A simple {@link ValueProvider} which memoizes another provider.
 *
 */
public final class ScopedProvider implements ValueProvider {

    private static final Object UNINITIALIZED = new Object();

    /**
     * Creates a new provider which scopes the given value.
     *
     * @param provider Provider to be wrapped scoped
     */
    public static ValueProvider of(ValueProvider provider) {
        ScopedProvider scopedProvider;
        if (provider == null) {
            throw new NullPointerException(null);
        }
        // Returns an existing ScopedProvider as it is, so the same value is cached in only one
        // place.
        if (((provider instanceof ScopedProvider))) {
            scopedProvider = (ScopedProvider) provider;
        } else {
            scopedProvider = new ScopedProvider(provider);
        }
        return scopedProvider;
    }

    // written and read according to the double-check idiom
    private volatile Object value = UNINITIALIZED;

    // written under double-check locking
    private volatile ValueProvider delegate;

    private ScopedProvider(ValueProvider delegateProvider) {
        this.delegate = delegateProvider;
    }

    @Override
    public final Object getValue() {
        Object result;
        Object ref = value;
        Object tmpValue;
        // The fast path skips locking once a value is stored; the value is read again under the
        // lock because another thread may have stored it in between.
        if (ref == UNINITIALIZED) {
            synchronized(this) {
                ref = value;
                if (ref != UNINITIALIZED) {
                    tmpValue = ref;
                } else {
                    tmpValue = delegate.getValue();
                    // If the delegate called back into this provider on the same thread, the
                    // reentrant lock let that inner call store a value first. The outer result is
                    // accepted only if it is the same object; otherwise an exception is thrown.
                    ref = value;
                    if (ref == UNINITIALIZED || ref == tmpValue) {
                        value = tmpValue;
                        // Clearing the delegate after the value is stored lets the wrapped
                        // provider be garbage-collected.
                        delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning " + "different results: " + ref + " & " + tmpValue + ". This is likely due to a circular dependency.");
                    }
                }
            }
            result = tmpValue;
        } else {
            result = ref;
        }
        return result;
    }


}
