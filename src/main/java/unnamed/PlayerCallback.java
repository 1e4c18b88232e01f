/*
 * Listener with an event callback taking a DrawScope2 value, plus a release callback.
 */
package unnamed;

public interface PlayerCallback extends BaseListener {
	void onEvent(DrawScope2 drawScope2);

	void onRelease();
}
