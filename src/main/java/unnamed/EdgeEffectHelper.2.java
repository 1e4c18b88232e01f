package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;

/**
 * EdgeEffectCompat helper.
 *
 * These methods enable overscroll effect APIs on Android S and will be fall back to the pre-S
 * approximation on older api level devices.
 */
public final class EdgeEffectHelper {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final EdgeEffectHelper instance = new EdgeEffectHelper();

    private EdgeEffectHelper() { }

    @NonNull
    public final EdgeEffect createEdgeEffect(@NonNull Context context) {
        return Build.VERSION.SDK_INT >= 31
                ? EdgeEffectCompat2.instance.createEdgeEffect(context, null)
                : new LegacyEdgeEffect(context);
    }

    /**
     * Below API 31 no pull distance is tracked, so this always reports 0.
     */
    public final float getDistance(@NonNull EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectCompat2.instance.getDistance(edgeEffect) : 0.0F;
    }

    /**
     * Before API 31 the absorb is applied only to a finished effect, which leaves a running
     * animation untouched.
     */
    public final void onAbsorb(@NonNull EdgeEffect edgeEffect, int velocity) {
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.onAbsorb(velocity);
        } else if (edgeEffect.isFinished()) {
            edgeEffect.onAbsorb(velocity);
        }
    }

    /**
     * Below API 31 the whole delta is reported as consumed.
     */
    public final float onPull(@NonNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat2.instance.onPull(edgeEffect, deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * A LegacyEdgeEffect is given the pull distance to release from. Other effects ignore it.
     */
    public final void onRelease(@NonNull EdgeEffect edgeEffect, float pullDistance) {
        if (edgeEffect instanceof LegacyEdgeEffect) {
            ((LegacyEdgeEffect) edgeEffect).release(pullDistance);
        } else {
            edgeEffect.onRelease();
        }
    }
}
