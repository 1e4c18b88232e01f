/*
 * Binds the activity_card layout to typed fields: inflate builds the view tree without attaching
 * it, adds it to the parent only when asked, then hands the root to bind. bind looks up the app
 * bar child and wraps it in its own NotificationToolbarBinding, then finds the nav_host_fragment
 * container, and stores both with the root. A missing child stops the lookup and raises a
 * NullPointerException naming that child's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

public final class ActivityCardBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final NotificationToolbarBinding appBar;

    public final FragmentContainerView navHostFragment;

    private ActivityCardBinding(RelativeLayout rootView, NotificationToolbarBinding appBar,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityCardBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a parent and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    public static ActivityCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Always inflates unattached; when attachToParent is true the parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(LayoutIds3.activity_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.appBarLayout;
            // The app bar child is bound as its own NotificationToolbarBinding before nav_host_fragment is
            // checked.
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            NotificationToolbarBinding binding_appBar = NotificationToolbarBinding.bind(appBar);

            id = ResourceIds.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityCardBinding((RelativeLayout) rootView, binding_appBar, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
