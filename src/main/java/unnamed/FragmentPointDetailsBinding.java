/*
 * Binds fragment_point_details: a ComposeView and a ProgressBar in a FrameLayout root. inflate
 * creates the view unattached, adds it to the parent on request, and then hands it to bind. bind
 * looks up the Compose view first and the progress bar second.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_point_details, the layout of the Compose screens' fragments: the Compose
 * view and a progress bar over it.
 */
public final class FragmentPointDetailsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ComposeView composeView;

    public final ProgressBar pbProgress;

    private FragmentPointDetailsBinding(FrameLayout rootView, ComposeView composeView, ProgressBar pbProgress) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.pbProgress = pbProgress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPointDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_point_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPointDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            // The Compose view's id comes from ResourceIds while the progress bar's comes from R,
            // so each id is resolved from a different class.
            id = ResourceIds.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.pbProgress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }
            return new FragmentPointDetailsBinding((FrameLayout) rootView, composeView, pbProgress);
        }
        // id names whichever lookup failed first. When the Compose view is missing, the progress
        // bar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
