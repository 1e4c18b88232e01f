/*
 * Hands each event to an executor, which looks up the backend named by the delivery context and
 * lets it decorate the event. It then stores the event and schedules delivery as attempt 1, both
 * inside the guard's critical section. The callback receives null on success, an
 * IllegalArgumentException for an unregistered backend, or any exception raised along the way.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements EventDispatchScheduler {

    private static final Logger logger = Logger.getLogger(EventTransportRuntime.class.getName());
    private final Executor executor;
    private final TransportBackendRegistry backendRegistry;
    private final EventScheduler scheduler;
    private final EventStorage eventStore;
    private final CriticalSectionGuard synchronizationGuard;

    public DefaultScheduler(
            Executor executor,
            TransportBackendRegistry backendRegistry,
            EventScheduler scheduler,
            EventStorage eventStore,
            CriticalSectionGuard synchronizationGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.synchronizationGuard = synchronizationGuard;
    }

    private Object persistAndSchedule(DeliveryContext transportContext, EventPayload event) {
        this.eventStore.persist(transportContext, event);
        // Scheduling runs only after persist has returned, and both happen inside the same
        // critical section.
        this.scheduler.schedule(transportContext, 1);
        // The critical-section call needs a value from the lambda, and scheduleEvent ignores it.
        return null;
    }

    private void scheduleEvent(
            DeliveryContext transportContext,
            ScheduleCallback callback,
            EventPayload event) {
        try {
            RenderResult backend = this.backendRegistry.get(transportContext.getBackendName());
            // With no backend registered under that name, the event is neither decorated nor
            // stored, and the error goes to the callback instead of being thrown.
            if (backend == null) {
                String s = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                logger.warning(s);
                callback.onComplete(new IllegalArgumentException(s));
            } else {
                final EventPayload encoded = backend.decorate(event);
                this.synchronizationGuard.runCriticalSection(
                        () -> this.persistAndSchedule(transportContext, encoded));
                // Success is reported only after the critical section has returned.
                callback.onComplete(null);
            }
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
        }
    }

    @Override
    public void schedule(final DeliveryContext transportContext, final EventPayload event, final ScheduleCallback callback) {
        // Returns at once. Lookup, decoration and storage run on the executor, and the outcome
        // arrives only through the callback.
        this.executor.execute(() -> scheduleEvent(transportContext, callback, event));
    }
}
