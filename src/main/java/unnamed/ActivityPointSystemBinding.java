/*
 * Holds the views of a layout rooted at a LinearLayout: a toolbar, a fragment container for
 * navigation and a progress overlay wrapped in LayoutProgressBinding. inflate always inflates
 * without a parent and passes the root to bind. bind checks the three children by ID in order and
 * throws with the first missing one's resource name. Callers that already hold the inflated view
 * can call bind directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for activity_point_system: the toolbar, the points graph's host and the progress overlay. */
public final class ActivityPointSystemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FragmentContainerView navHost;
    public final LayoutProgressBinding contentContainer;

    private ActivityPointSystemBinding(LinearLayout rootView, Toolbar toolbar, FragmentContainerView navHost,
            LayoutProgressBinding contentContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.navHost = navHost;
        this.contentContainer = contentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPointSystemBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the view returned is the layout's own root and is never attached
        // here.
        return bind(inflater.inflate(LayoutIds3.activity_point_system, null, false));
    }

    public static ActivityPointSystemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this labeled block leaves the missing
        // view's ID for the message below.
        missingId: {
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.nav_host;
            FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
            if (navHost == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            View contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            // Reached only when all three views were found. The cast requires the root to be a
            // LinearLayout.
            return new ActivityPointSystemBinding((LinearLayout) rootView, toolbar, navHost,
                    LayoutProgressBinding.bind(contentContainer));
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
