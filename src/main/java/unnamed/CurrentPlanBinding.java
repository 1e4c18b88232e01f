/*
 * Wraps an inflated item_current_plan row so its name, description, unsubscribe button and content
 * layout can be reached as fields. The constructor looks up each child once from the root, and
 * inflate is the only way to create the wrapper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import mm.com.atom.store.R;

/** View binding of item_current_plan: the Speed+ (turbo) row of PlanAdapter. */
public final class CurrentPlanBinding implements ViewBinding {
    private final View rootView;
    public final TextView planName;
    public final TextView planDescription;
    public final TextView btnUnsubscribe;
    public final LinearLayout contentLayout;

    private CurrentPlanBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup uses findViewById, which returns null when the id is not in this layout, and
        // nothing here checks for that.
        planName = rootView.findViewById(R.id.planName);
        planDescription = rootView.findViewById(R.id.planDescription);
        btnUnsubscribe = rootView.findViewById(R.id.btnUnsubscribe);
        contentLayout = rootView.findViewById(R.id.contentLayout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CurrentPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent still supplies layout params, then
        // attaches by hand only when asked. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_current_plan, parent, false);
        if (attachToParent) parent.addView(root);
        return new CurrentPlanBinding(root);
    }
}
