/*
 * Stateless Spec implementation exposed as a single shared INSTANCE; the private constructor stops
 * any other instance from being created.
 */
package unnamed;

public final class NoOpSpec implements Spec {

    public static final NoOpSpec INSTANCE = new NoOpSpec();

    private NoOpSpec() {}
}
