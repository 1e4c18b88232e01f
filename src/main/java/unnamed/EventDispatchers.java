/*
 * Forwards a TransitionBase to a listener: dispatchPrimary calls its handlePrimary and
 * dispatchSecondary calls its handleSecondary, doing nothing else.
 */
package unnamed;

public abstract class EventDispatchers {
	public static void dispatchPrimary(TransitionBase.Listener eventSource, TransitionBase snackbar, boolean dispatchToPeers) {
		eventSource.handlePrimary(snackbar);
	}

	public static void dispatchSecondary(TransitionBase.Listener eventSource, TransitionBase snackbar, boolean dispatchToPeers) {
		eventSource.handleSecondary(snackbar);
	}
}
