/*
 * Wraps an already inflated progress overlay root; there is no inflate here. LifestyleBinding gets
 * one by passing its included content view to bind. bind checks only for null and casts to
 * FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for layout_progress: the screen's loading overlay, included by the card screens. */
public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutProgressBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message "rootView" before the cast
        // runs; a non-null view of another class throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutProgressBinding((FrameLayout) rootView);
    }
}
