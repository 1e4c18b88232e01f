/*
 * Static helpers that forward to OverscrollBehavior.companion: evaluate returns its clampOffset of
 * the fraction and bounds, and createInterpolator returns its animation spec.
 */
package unnamed;

public abstract class BezierHelper {

    public static float evaluate(
            OverscrollBehavior behavior,
            float fraction,
            float start,
            float end
    ) {
        return OverscrollBehavior.companion.clampOffset(
                fraction,
                start,
                end
        );
    }

    public static AnimationSpec2 createInterpolator(OverscrollBehavior behavior) {
        return OverscrollBehavior.companion.getAnimationSpec();
    }
}
