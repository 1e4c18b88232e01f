/*
 * getState passes the state's current value to NullCheck.checkNull and then returns null.
 */
package unnamed;

public final class SettingsStore {
    private final Mutex mutex = MutexFactory.newMutex(false, 1, null);
    private final MutableState state = StateFactory.newMutableState(null, null, 2, null);

    public final Labeled getState() {
        NullCheck.checkNull(state.getValue());
        return null;
    }
}
