/*
 * Holds two shared Symbol markers and converts delays to nanoseconds, saturating at
 * Long.MAX_VALUE.
 */
package unnamed;

public abstract class CoroutineUtils2 {
    private static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");

    private static final Symbol removedTask = new Symbol("REMOVED_TASK");

    public static final long toDelayNanos(long delay) {
        // Non-positive delays give 0; at or above the bound, multiplying by 1,000,000 would
        // overflow a long.
        return delay > 0 ? (delay >= 9223372036854L ? Long.MAX_VALUE : delay * 1000000) : 0;
    }

    public static final Symbol getClosedEmpty() {
        return closedEmpty;
    }

    public static final Symbol getRemovedTask() {
        return removedTask;
    }
}
