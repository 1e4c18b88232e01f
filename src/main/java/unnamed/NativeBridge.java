package unnamed;

public interface NativeBridge {
    void addStateListener(NativeBridge.StateListener listener);

    void addEventListener(NativeBridge.EventListener listener);

    public interface StateListener {
        void onStateChanged(ContactErrorType type);
    }

    public interface EventListener {
        void onEventFired(String action, String objectId, String event);
    }
}
