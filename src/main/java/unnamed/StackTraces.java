/*
 * Supplies one shared zero-length stack trace array, so every caller gets the same instance and it
 * can never hold elements.
 */
package unnamed;

public abstract class StackTraces {
    private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final StackTraceElement[] getEmptyStackTrace() {
        return EMPTY_STACK_TRACE;
    }
}
