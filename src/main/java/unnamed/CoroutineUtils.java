/*
 * Parallelism guard and optional naming of a coroutine context.
 */
package unnamed;

public abstract class CoroutineUtils {
    public static final void requirePositiveParallelism(int parallelism) {
        // Zero or negative fails, e.g. 0 gives "Expected positive parallelism level, but got 0".
        if (parallelism < 1) {
            throw new IllegalArgumentException(("Expected positive parallelism level, but got " + parallelism).toString());
        }
    }

    public static final CoroutineScopeContext withOptionalName(CoroutineScopeContext ctx, String coroutineName) {
        // A null name returns ctx itself, unwrapped.
        return coroutineName != null ? new NamedCoroutineContext(ctx, coroutineName) : ctx;
    }
}
