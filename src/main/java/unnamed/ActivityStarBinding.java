/*
 * Holds typed references to the activity_star layout: a CoordinatorLayout root, an app bar, a
 * fragment container and a progress view. inflate builds the view tree without attaching it, adds
 * it to the parent if asked, then calls bind. bind finds each child by ID and wraps the app bar
 * and progress views in their own bindings.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ActivityStarBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayoutBinding appBar;

    public final FragmentContainerView navHostFragment;

    public final LayoutProgressBinding progressBinding;
    private ActivityStarBinding(
            CoordinatorLayout rootView,
            AppBarLayoutBinding appBar,
            FragmentContainerView navHostFragment,
            LayoutProgressBinding progressBinding
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.navHostFragment = navHostFragment;
        this.progressBinding = progressBinding;
    }

    /**
     * Looks up the children in a fixed order. id is updated before each lookup, so the
     * NullPointerException names the first missing view. rootView must be a CoordinatorLayout or
     * the cast fails.
     */
    public static ActivityStarBinding bind(View rootView) {
        int id = ResourceIds.appBarLayout;
        View appBarView = ViewBindings.findChildViewById(rootView, id);
        if (appBarView != null) {
            AppBarLayoutBinding appBar = AppBarLayoutBinding.bind(appBarView);
            id = ResourceIds.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment != null) {
                id = ResourceIds.progress;
                View progressView = ViewBindings.findChildViewById(rootView, id);
                if (progressView != null) {
                    LayoutProgressBinding progressBinding = LayoutProgressBinding.bind(progressView);
                    return new ActivityStarBinding(
                            (CoordinatorLayout) rootView,
                            appBar,
                            navHostFragment,
                            progressBinding
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static ActivityStarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityStarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards returns the layout root
        // rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds3.activity_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return (CoordinatorLayout) rootView;
    }

}
