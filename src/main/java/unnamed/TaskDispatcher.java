/*
 * Contract that exposes an executor, a state holder and a scope, and lets callers post runnables.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskDispatcher {
    Executor getExecutor();
    CoroutineScopeContext getStateHolder();
    TaskScope getScope();
    void post(Runnable runnable);
}
