package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface NativeBridge extends DataStoreDelegate {
    void setRenderer(Function2 renderer);

    void addStateListener(NativeBridge.StateListener listener);

    /**
     * Suspend-style signature, with the continuation as the last argument.
     */
    Object sendBatch(List messages, SuspendContinuation continuation);

    Object sendMessage(String message, SuspendContinuation continuation);

    void addEventListener(NativeBridge.EventListener listener);

    public interface StateListener {
        void onStateChanged(ContactErrorType type);
    }

    public interface EventListener {
        /**
         * Receives the action, object id and event name of a fired event.
         */
        void onEventFired(String action, String objectId, String event);
    }
}
