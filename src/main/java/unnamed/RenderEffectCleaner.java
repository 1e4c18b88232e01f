/*
 * Singleton helper that clears the render effect on a render node.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;

import org.jetbrains.annotations.NotNull;

final class RenderEffectCleaner {

    public static final RenderEffectCleaner INSTANCE = new RenderEffectCleaner();

    private RenderEffectCleaner() {
    }

    public final void clearRenderEffect(@NotNull RenderNode node, RenderEffect currentEffect) {
        // The effect is set to null whatever currentEffect holds.
        node.setRenderEffect(null);
    }
}
