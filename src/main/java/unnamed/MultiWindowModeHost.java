/*
 * Lets listeners be registered and unregistered for changes in multi-window mode.
 */
package unnamed;

public interface MultiWindowModeHost {
    void addOnMultiWindowModeChangedListener(ValueConsumer listener);
    void removeOnMultiWindowModeChangedListener(ValueConsumer listener);
}
