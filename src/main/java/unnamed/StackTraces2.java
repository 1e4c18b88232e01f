package unnamed;

/** Holder for an empty stack trace. */
public abstract class StackTraces2 {
    /**
     * A zero-length array cannot be changed, so one instance serves every caller.
     */
    private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final StackTraceElement[] getEmptyStackTrace() {
        return EMPTY_STACK_TRACE;
    }
}
