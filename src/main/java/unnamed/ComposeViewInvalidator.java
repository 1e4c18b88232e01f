/*
 * Tells the parent of an AndroidComposeView that the view was invalidated, naming the view as both
 * the child and the invalidated descendant.
 */
package unnamed;

import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidComposeView;

import org.jetbrains.annotations.NotNull;

public final class ComposeViewInvalidator {

    public static final ComposeViewInvalidator INSTANCE = new ComposeViewInvalidator();

    private ComposeViewInvalidator() {
    }

    /**
     * Notifies the view's parent that the given view has been invalidated.
     */
    public final void invalidateDescendant(@NotNull AndroidComposeView androidComposeView) {
        ViewParent parent = androidComposeView.getParent();
        // A view that is not attached has no parent, so nothing is reported.
        if (parent != null) {
            parent.onDescendantInvalidated(androidComposeView, androidComposeView);
        }
    }
}
