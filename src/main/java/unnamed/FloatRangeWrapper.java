/*
 * SizedRange over a min and max float: the public constructor builds a VectorAnimations spec from
 * the node and range through VectorAnimationFactory and wraps it in a RangeDelegate. Each
 * SizedRange method passes its arguments unchanged to that delegate and returns its result.
 */
package unnamed;

public final class FloatRangeWrapper implements SizedRange {

    private final float minValue;
    private final float maxValue;
    private final RangeDelegate delegate;

    private FloatRangeWrapper(float minValue, float maxValue, VectorAnimations spec) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // The delegate is created once here, and every overridden method reads only it.
        this.delegate = new RangeDelegate(spec);
    }

    public FloatRangeWrapper(float minValue, float maxValue, Node node) {
        // The range is passed into the factory too, so the spec gets the same bounds this wrapper
        // stores.
        this(minValue, maxValue, VectorAnimationFactory.create(node, minValue, maxValue));
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public Node getValueAt(Node initialValue, Node targetValue, Node initialVelocity) {
        return delegate.getValueAt(initialValue, targetValue, initialVelocity);
    }

    @Override
    public Node getVelocityAt(long playTime, Node initialValue, Node targetValue, Node initialVelocity) {
        return delegate.getVelocityAt(playTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    public Node getAccelerationAt(long playTime, Node initialValue, Node targetValue, Node initialVelocity) {
        return delegate.getAccelerationAt(playTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(Node initialValue, Node targetValue, Node initialVelocity) {
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity);
    }
}
