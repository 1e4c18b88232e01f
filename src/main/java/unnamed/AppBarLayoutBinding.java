/*
 * Holds an included app bar root and its toolbar, built the same way as AppBarBinding. bind fails
 * at once when the toolbar cannot be found, so the public toolbar field is never null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** The associate screens' included app bar: its toolbar. */
public final class AppBarLayoutBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;

    private AppBarLayoutBinding(View rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public static AppBarLayoutBinding bind(View view) {
        Toolbar toolbar = view.findViewById(ResourceIds.toolbar);
        if (toolbar == null) {
            // The message uses the resource name rather than the raw integer ID.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.toolbar));
        }
        return new AppBarLayoutBinding(view, toolbar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
