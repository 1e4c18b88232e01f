package unnamed;

/** Builders for [FontLock]. */
public abstract class Builders {
    /**
     * Each call returns a new FontLock, so callers never share an instance.
     */
    public static final FontLock create() {
        return new FontLock();
    }
}
