/*
 * Callback that receives an ItemsState each time an event is delivered.
 */
package unnamed;

public interface EventListener {
	void onEvent(ItemsState itemsState);
}
