/*
 * Checks the first argument, then forwards the second and third, with null in its place, to
 * LambdaTarget.call on the stored target.
 */
package unnamed;

public final class LambdaInvoker implements ComposableFunction3 {
    public final LambdaTarget target;

    public LambdaInvoker (LambdaTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        ValueChecks.check(a);
        return LambdaTarget.call(target, null, b, c);
    }
}
