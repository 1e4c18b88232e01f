/*
 * Copies a Path into an Android Outline, accepting only AndroidPath, whose underlying
 * android.graphics.Path it passes to Outline.setPath.
 */
package unnamed;

import android.graphics.Outline;

import org.jetbrains.annotations.NotNull;

public final class OutlinePathHelper {
    private OutlinePathHelper() {
    }

    public static final OutlinePathHelper INSTANCE = new OutlinePathHelper();

    public final void applyPath(@NotNull Outline outline, @NotNull Path path) {
        // Any other Path type throws rather than being converted.
        if (!(path instanceof AndroidPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        outline.setPath(((AndroidPath) path).getPath());
    }
}
