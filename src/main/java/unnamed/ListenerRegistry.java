/*
 * Single-method contract for registering a DeeplinkScreen listener.
 */
package unnamed;

public interface ListenerRegistry {
    void register(DeeplinkScreen listener);
}
