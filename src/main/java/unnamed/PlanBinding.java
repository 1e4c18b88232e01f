/*
 * Inflates item_plan and holds its seven child views for one plan row. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and then the constructor looks
 * up each view by id. Missing ids are not checked here, so a field is null when its view is absent
 * from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import mm.com.atom.store.R;

/** View binding of item_plan: a voice or data plan row of PlanAdapter. */
public final class PlanBinding implements ViewBinding {
    private final View rootView;
    public final TextView planName;
    public final TextView planDescription;
    public final TextView note;
    public final TextView tvCurrentPlan;
    public final TextView btnChangeToThisPlan;
    public final LinearLayout contentLayout;
    public final LinearLayout relationshipContainer;

    private PlanBinding(View rootView) {
        this.rootView = rootView;
        planName = rootView.findViewById(R.id.planName);
        planDescription = rootView.findViewById(R.id.planDescription);
        note = rootView.findViewById(R.id.note);
        tvCurrentPlan = rootView.findViewById(R.id.tvCurrentPlan);
        btnChangeToThisPlan = rootView.findViewById(R.id.btnChangeToThisPlan);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        relationshipContainer = rootView.findViewById(R.id.relationshipContainer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still uses the parent for layout params and leaves adding
        // the view to the next line. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_plan, parent, false);
        if (attachToParent) parent.addView(root);
        return new PlanBinding(root);
    }
}
