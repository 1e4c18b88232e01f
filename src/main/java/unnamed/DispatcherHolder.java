/*
 * Holds one CoroutineScopeContext, created when the class initializes, and returns that same
 * instance to every caller.
 */
package unnamed;

public abstract class DispatcherHolder {
    private static final CoroutineScopeContext dispatcher = DispatcherProvider.create();

    public static final CoroutineScopeContext getDispatcher() {
        return dispatcher;
    }
}
