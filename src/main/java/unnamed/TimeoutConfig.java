/*
 * Holds a fixed timeout of 60 seconds behind a static getter. The INSTANCE carries no state of its
 * own.
 */
package unnamed;

public final class TimeoutConfig {
    public static final TimeoutConfig INSTANCE = new TimeoutConfig();

    private static final int timeoutSeconds = 60;

    private TimeoutConfig() {
    }

    public static final int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
