/*
 * Describes how an overscroll offset is limited and which animation spec a fling uses. The
 * Companion singleton holds a default spec and a default behavior, which delegates both of its
 * methods to BezierHelper. It also offers a standalone clampOffset.
 */
package unnamed;

public interface OverscrollBehavior {
    Companion Companion = OverscrollBehavior.Companion.INSTANCE;

    AnimationSpec2 getFlingSpec();

    float clampOffset(float currentOffset, float delta, float overscrollLimit);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final AnimationSpec2 defaultSpec = AnimationSpecsKt.createSpecWithDefaults$default(0.0F, 0.0F, null, 7, null);
        private static final OverscrollBehavior defaultBehavior = new OverscrollBehavior() {
            @Override
            public float clampOffset(float currentOffset, float delta, float overscrollLimit) {
                return BezierHelper.evaluate(this, currentOffset, delta, overscrollLimit);
            }

            @Override
            public AnimationSpec2 getFlingSpec() {
                return BezierHelper.createInterpolator(this);
            }
        };

        private Companion() {
        }

        public final float clampOffset(float currentOffset, float delta, float overscrollLimit) {
            float dragValue = currentOffset + delta;
            // Returns 0 when the drag stays on the limit's side for the sign of currentOffset.
            // Otherwise it returns the overshoot dragValue - overscrollLimit, or currentOffset
            // when the overshoot is larger in size. For example, 10 + 5 with limit 12 gives 3, and
            // 2 + 3 with limit 10 gives 0.
            return (currentOffset >= 0.0F && dragValue <= overscrollLimit) || (currentOffset < 0.0F && dragValue > overscrollLimit) ? 0.0F : (!(Math.abs(currentOffset) < Math.abs(dragValue - overscrollLimit)) ? dragValue - overscrollLimit : currentOffset);
        }

        public final OverscrollBehavior getBehavior() {
            return defaultBehavior;
        }

        public final AnimationSpec2 getDefaultSpec() {
            return defaultSpec;
        }
    }
}
