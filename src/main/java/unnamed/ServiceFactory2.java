/*
 * Provider that builds a WorkDispatcher. Each call to get pulls an executor, a DispatchConfig, an
 * EventScheduler, an EventStorage and a SyncGuard from five ApiModule sources, casts them, and
 * passes them to newInstance, so each call yields a new dispatcher. The constructor and create
 * only store the sources.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Provider<WorkDispatcher> {
    private final ApiModule storageProvider;

    private final ApiModule executorProvider;

    private final ApiModule guardProvider;

    private final ApiModule configProvider;

    private final ApiModule schedulerProvider;

    /**
     * The fields are declared in a different order, but get and newInstance both use executor,
     * config, scheduler, storage, guard.
     */
    public ServiceFactory2(ApiModule executorProvider, ApiModule configProvider, ApiModule schedulerProvider,
            ApiModule storageProvider, ApiModule guardProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public WorkDispatcher get() {
        // Unchecked casts: a source that yields the wrong type fails here with ClassCastException.
        return newInstance((Executor) executorProvider.get(), (DispatchConfig) configProvider.get(),
                (EventScheduler) schedulerProvider.get(), (EventStorage) storageProvider.get(),
                (SyncGuard) guardProvider.get());
    }

    public static ServiceFactory2 create(ApiModule executorProvider, ApiModule configProvider,
            ApiModule schedulerProvider, ApiModule storageProvider, ApiModule guardProvider) {
        return new ServiceFactory2(executorProvider, configProvider, schedulerProvider, storageProvider,
                guardProvider);
    }

    public static WorkDispatcher newInstance(Executor executorProvider, DispatchConfig configProvider,
            EventScheduler schedulerProvider, EventStorage storageProvider, SyncGuard guardProvider) {
        return new WorkDispatcher(executorProvider, configProvider, schedulerProvider, storageProvider, guardProvider);
    }
}
