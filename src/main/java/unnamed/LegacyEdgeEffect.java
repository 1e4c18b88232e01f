package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * The edge effect {@link EdgeEffectHelper} makes before S, where an EdgeEffect tracks no pull
 * distance of its own. The glow it draws fades the same way whatever distance it is released from.
 */
final class LegacyEdgeEffect extends EdgeEffect {

    LegacyEdgeEffect(Context context) {
        super(context);
    }

    void release(float pullDistance) {
        onRelease();
    }
}
