/*
 * Single shared dispatcher built from the SchedulerDefaults pool sizes, keep-alive and name; it
 * refuses close, and for a parallelism limit at or above the core pool size it returns itself.
 */
package unnamed;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher INSTANCE;

    static {
        INSTANCE = new DefaultDispatcher();
    }

    private DefaultDispatcher() {
        super(SchedulerDefaults.CORE_POOL_SIZE, SchedulerDefaults.MAX_POOL_SIZE, SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS, SchedulerDefaults.DEFAULT_SCHEDULER_NAME);
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public CoroutineScopeContext limitedParallelism(int parallelism, String name) {
        CoroutineUtils.requirePositiveParallelism(parallelism);
        // Example: with a core pool of 8, a limit of 8 or 16 returns this dispatcher, optionally
        // named, while a limit of 4 goes to the base implementation.
        return parallelism >= SchedulerDefaults.CORE_POOL_SIZE ? CoroutineUtils.withOptionalName(this, name) : super.limitedParallelism(parallelism, name);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
