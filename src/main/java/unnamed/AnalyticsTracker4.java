package unnamed;

/** The help screen's event logger: events by name, as AnalyticsTracker2 logs them. */
public class AnalyticsTracker4 {
    public void logEvent(String eventName) {
        AnalyticsTracker2.INSTANCE.logEvent(eventName, null);
    }
}
