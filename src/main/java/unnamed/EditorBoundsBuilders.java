/*
 * Static factory that returns a fresh EditorBoundsInfo.Builder on each call.
 */
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

public abstract class EditorBoundsBuilders {
    public static EditorBoundsInfo.Builder createBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
