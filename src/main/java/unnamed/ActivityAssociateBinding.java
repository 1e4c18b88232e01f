/*
 * View binding for a layout whose root is a CoordinatorLayout and which binds no child views;
 * inflate builds the view tree and passes its root to bind, and the resulting wrapper returns that
 * root from getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ActivityAssociateBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    private ActivityAssociateBinding(CoordinatorLayout coordinatorLayout) {
        this.rootView = coordinatorLayout;
    }

    /**
     * A null view throws NullPointerException with the text rootView; a root that is not a
     * CoordinatorLayout throws ClassCastException.
     */
    public static ActivityAssociateBinding bind(View view) {
        if (view != null) {
            return new ActivityAssociateBinding((CoordinatorLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityAssociateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAssociateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters, then
        // adds the root itself when attachToParent is true; the one-argument inflate passes no
        // parent and false.
        View root = layoutInflater.inflate(LayoutIds3.activity_asscociate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
