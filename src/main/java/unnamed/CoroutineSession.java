package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine whose result can be awaited or read once it has completed.
 */
class CoroutineSession extends CoroutineBase implements Resumable {
    public CoroutineSession(CoroutineContext context, boolean active) {
        // The middle base-class flag is always true; only the active flag comes from the caller.
        super(context, true, active);
    }

    @Override
    public Object await(Continuation continuation) {
        Object result = awaitValue(continuation);
        // The suspension marker is read but not compared; the result is returned either way
        CoroutineIntrinsics.getSuspendedMarker();
        return result;
    }

    @Override
    public Object getCompleted() {
        return getCompletedValue();
    }
}
