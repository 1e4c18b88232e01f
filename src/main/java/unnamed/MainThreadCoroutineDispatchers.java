/*
 * Dispatcher bundle pairing a main-thread executor with serial work on a caller-supplied executor.
 * getExecutor posts each command to a Handler on the main looper; getScope and getStateHolder
 * expose the same SerialExecutor, the latter wrapped once by DispatcherFactory.fromExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadCoroutineDispatchers implements TaskDispatcher {
    private final Executor mainExecutor;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SerialExecutor scope;
    private final CoroutineScopeContext stateHolder;

    public MainThreadCoroutineDispatchers(Executor sourceExecutor) {
        this.mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                // The command is always queued, so it runs later on the main thread even when
                // execute is called from that thread.
                MainThreadCoroutineDispatchers.this.mainHandler.post(command);
            }
        };
        SerialExecutor serialExecutor = new SerialExecutor(sourceExecutor);
        this.scope = serialExecutor;
        this.stateHolder = DispatcherFactory.fromExecutor(serialExecutor);
    }

    @Override
    public Executor getExecutor() {
        return this.mainExecutor;
    }

    @Override
    public CoroutineScopeContext getStateHolder() {
        return this.stateHolder;
    }

    @Override
    public void post(Runnable runnable) {
        DispatcherDefaults.post(this, runnable);
    }

    @Override
    public SerialExecutor getScope() {
        return this.scope;
    }
}
