package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Smooths over EdgeEffect differences between API levels. The distance calls only do real work
 * from S onward.
 */
public abstract class EdgeEffectHelper {

    /**
     * Call these only on S and above. Each one catches any Throwable and falls back rather than
     * failing the caller.
     */
    private abstract static class Api31Impl {
        public static EdgeEffect create(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable t) {
                // Fall back to the constructor without attributes
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable t) {
                // Reports 0 on failure, the same value callers see before S.
                return 0;
            }
        }

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance,
                                    float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable t) {
                // Fall back to a plain pull that reports nothing consumed
                edgeEffect.onPull(deltaDistance, displacement);
                // This fallback reports 0 consumed. The pre-S path in onPullDistanceCompat reports
                // the full delta instead.
                return 0;
            }
        }
    }

    /**
     * onPull is present on every supported level, so no version check is needed.
     */
    abstract static class Api21Impl {
        static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    /**
     * Creates an {@link EdgeEffect}. The attributes are only used from
     * {@link android.os.Build.VERSION_CODES#S} on.
     */
    public static EdgeEffect create(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.create(context, attrs);
        } else {
            // attrs are ignored below S.
            return new EdgeEffect(context);
        }
    }

    /**
     * On versions {@link android.os.Build.VERSION_CODES#S} and above, this method calls
     * {@link EdgeEffect#getDistance()}. Prior to that, it returns 0.
     */
    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.getDistance(edgeEffect);
        }

        // Before S there is no tracked distance, so 0 stands for "not pulled".
        return 0;
    }

    /**
     * Calls {@link EdgeEffect#onPull(float, float)} on the EdgeEffect.
     */
    public static void onPullCompat(EdgeEffect edgeEffect, float deltaDistance,
                                    float displacement) {
        Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
    }

    /**
     * On versions {@link android.os.Build.VERSION_CODES#S} and above, calls
     * {@link EdgeEffect#onPullDistance(float, float)} and returns the consumed distance.
     * Prior to that, calls {@link EdgeEffect#onPull(float, float)} and returns
     * {@code deltaDistance}.
     */
    public static float onPullDistanceCompat(EdgeEffect edgeEffect,
                                             float deltaDistance,
                                             float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPullCompat(edgeEffect, deltaDistance, displacement);
            // Before S the whole delta counts as consumed.
            return deltaDistance;
        }
    }
}
