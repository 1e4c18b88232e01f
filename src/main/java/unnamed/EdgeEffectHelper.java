/*
 * Wraps android.widget.EdgeEffect so callers create, pull, absorb and release overscroll effects
 * through one API on older and newer releases. On API 31 (S) and up, calls go through Api31Impl,
 * which uses the attribute constructor, getDistance and onPullDistance; each of these is guarded
 * by a catch that falls back to the older call or to 0. Below 31, the static Compat methods and
 * the singleton's instance methods use the plain constructor and onPull, and report a distance of
 * 0. createEdgeEffect builds a LegacyEdgeEffect before 31, and onRelease passes the pull distance
 * only to that type.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;

public final class EdgeEffectHelper {

    public static final EdgeEffectHelper instance = new EdgeEffectHelper();

    private EdgeEffectHelper() { }

    /**
     * Holds calls that exist only from API 31. Callers reach it only after an SDK check, and each
     * method catches any Throwable so that a failing call falls back to the older behaviour
     * instead of throwing.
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
                // No stretch distance is available here, so 0 is returned, the same value the
                // pre-31 path gives.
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
                return 0;
            }
        }
    }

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
            // The fallback inside Api31Impl returns 0, while the branch below returns
            // deltaDistance. A pull of 0.2 therefore reports 0 there and 0.2 here.
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPullCompat(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }

    @NonNull
    public final EdgeEffect createEdgeEffect(@NonNull Context context) {
        // Before API 31 this returns a LegacyEdgeEffect, and onRelease relies on that type to
        // receive the pull distance. Attributes are passed as null, so the attribute constructor
        // gets no XML attributes.
        return Build.VERSION.SDK_INT >= 31
                ? Api31Impl.create(context, null)
                : new LegacyEdgeEffect(context);
    }

    public final float getDistance(@NonNull EdgeEffect edgeEffect) {
        // Gives the same result as getDistanceCompat: 0 before API 31, or when getDistance throws.
        return Build.VERSION.SDK_INT >= 31 ? Api31Impl.getDistance(edgeEffect) : 0.0F;
    }

    public final void onAbsorb(@NonNull EdgeEffect edgeEffect, int velocity) {
        // From API 31 every velocity is passed through. Before that, onAbsorb is applied only when
        // the effect has finished, so an effect that is still running is left as it is.
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.onAbsorb(velocity);
        } else if (edgeEffect.isFinished()) {
            edgeEffect.onAbsorb(velocity);
        }
    }

    /**
     * Returns how much of deltaDistance the effect consumed. From API 31 this is what
     * onPullDistance reports, or 0 if it throws. Earlier releases report the full deltaDistance.
     */
    public final float onPull(@NonNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    public final void onRelease(@NonNull EdgeEffect edgeEffect, float pullDistance) {
        // Only a LegacyEdgeEffect receives pullDistance. Any other effect gets the no-argument
        // onRelease, and pullDistance is not used.
        if (edgeEffect instanceof LegacyEdgeEffect) {
            ((LegacyEdgeEffect) edgeEffect).release(pullDistance);
        } else {
            edgeEffect.onRelease();
        }
    }
}
