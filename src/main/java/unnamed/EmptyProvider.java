package unnamed;

public abstract class EmptyProvider {
    /**
     * Always returns null, so callers must not dereference the result.
     */
    public static final EmptyValue empty() {
        return null;
    }
}
