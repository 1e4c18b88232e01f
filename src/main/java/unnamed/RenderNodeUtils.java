/*
 * A singleton created at class load. Its only operation calls RenderNode.discardDisplayList on the
 * node it is given.
 */
package unnamed;

import android.graphics.RenderNode;

import org.jetbrains.annotations.NotNull;

final class RenderNodeUtils {
    @NotNull
    public static final RenderNodeUtils INSTANCE;

    private RenderNodeUtils() {
    }

    public final void discardDisplayList(@NotNull RenderNode renderNode) {
        renderNode.discardDisplayList();
    }

    static {
        RenderNodeUtils instance = new RenderNodeUtils();
        INSTANCE = instance;
    }
}
