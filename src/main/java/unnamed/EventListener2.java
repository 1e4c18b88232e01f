/*
 * A callback interface with a single method that receives an EventPayload.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(EventPayload payload);
}
