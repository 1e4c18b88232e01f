/*
 * Fades a view from opaque to transparent over 400 ms and keeps the final transparent state after
 * it ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

public final class FadeOutAnimation extends AlphaAnimation {
    public FadeOutAnimation() {
        super(1.0f, 0.0f);
        setFillAfter(true);
        setDuration(400);
    }
}
