package unnamed;

/**
 * Listener for a state change
 */
public interface StateListener {
    /**
     * Called with the new value each time the state changes.
     */
    void onStateChanged(boolean state);
}
