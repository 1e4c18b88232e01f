package unnamed;

/** The help screen's event logger: events by name, as FacebookFirebaseTracker logs them. */
public class NamedEventLogger {
    public void logEvent(String eventName) {
        FacebookFirebaseTracker.INSTANCE.logEvent(eventName, null);
    }
}
