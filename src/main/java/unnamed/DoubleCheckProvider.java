package unnamed;

/**
 * A {@link ApiModule} implementation that memoizes the result returned from a delegate
 * {@link ApiModule}. When {@link #get()} is invoked on this {@link DoubleCheckProvider} the first time,
 * it calls {@link ApiModule#get()} on the delegate {@link ApiModule} and memoizes the result,
 * returning it from this and all subsequent invocations of {@link #get()} on this class.
 */
public final class DoubleCheckProvider implements ApiModule {
  /**
   * A sentinel distinct from null, so a null result from the delegate is cached like any other
   * value.
   */
  private static final Object UNINITIALIZED = new Object();

  /**
   * Wraps the given provider in a {@link DoubleCheckProvider} if the given provider is not already
   * an instance of {@link DoubleCheckProvider}.
   */
  public static ApiModule of(ApiModule delegate) {
    // Avoids memoizing a provider more than once.
    NullChecks.checkNotNull(delegate);
    return (delegate instanceof DoubleCheckProvider)
        ? delegate
        : new DoubleCheckProvider(delegate);
  }

  /**
   * Both fields are volatile, so the unlocked first read in get() sees values stored under the
   * lock by another thread.
   */
  private volatile ApiModule delegate;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheckProvider(ApiModule delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the memoized instance, obtaining it from the delegate on the first call. If a recursive
   * call during that first call stored a different instance, an illegal state exception is thrown.
   */
  @Override
  public Object get() {
    // Fast path: once a value is cached, no lock is taken.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have filled the cache while this one
        // waited.
        result = instance;
        if (result == UNINITIALIZED) {
          // Get the new instance and set it. This might cause a recursive call if it creates another
          // object that depends on this object, so the stored value is checked again before caching.
          Object newInstance = delegate.get();
          // Reads instance again, not result, because delegate.get() may have stored a value
          // through a reentrant recursive call on this thread.
          instance = updateCacheAndRecheckIfStillRecursive(instance, newInstance);
          result = instance;

          // Null out the reference to the provider. We are never going to need it again, so we can make it
          // available for GC.
          delegate = null;
        }
      }
    }
    return result;
  }

  /**
   * Returns the new instance to cache.
   *
   * <p>Throws if a recursive call already stored a different instance.
   */
  private static Object updateCacheAndRecheckIfStillRecursive(Object earlyInstance, Object newInstance) {
    if (earlyInstance != UNINITIALIZED && earlyInstance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + earlyInstance
              + " & "
              + newInstance
              + ". This is likely "
              + "due to a circular dependency.");
    }
    return newInstance;
  }
}
