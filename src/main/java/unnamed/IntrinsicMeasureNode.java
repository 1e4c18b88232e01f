/*
 * Base modifier node that answers each intrinsic size query with one LayoutMetrics call. The
 * height queries pass the width to measureHeight and measureWidth, and the width queries pass the
 * height to measureDepth and measureRadius. Subclasses inherit these defaults.
 */
package unnamed;

public abstract class IntrinsicMeasureNode extends Modifier.Node implements IntrinsicMeasureModifier {
    @Override
    public int minIntrinsicHeight(LayoutScope $this$minIntrinsicHeight, LayoutMetrics measured, int width) {
        return measured.measureHeight(width);
    }

    @Override
    public int maxIntrinsicWidth(LayoutScope $this$maxIntrinsicWidth, LayoutMetrics measured, int height) {
        return measured.measureDepth(height);
    }

    @Override
    public int minIntrinsicWidth(LayoutScope $this$minIntrinsicWidth, LayoutMetrics measured, int height) {
        return measured.measureRadius(height);
    }

    @Override
    public int maxIntrinsicHeight(LayoutScope $this$maxIntrinsicHeight, LayoutMetrics measured, int width) {
        return measured.measureWidth(width);
    }
}
