/*
 * Shared singleton SizeHolder, constructed once with -1 and null.
 */
package unnamed;

public final class UnsetConstraints extends SizeHolder {
    public static final UnsetConstraints INSTANCE = new UnsetConstraints();

    private UnsetConstraints() {
        super(-1, null);
    }
}
