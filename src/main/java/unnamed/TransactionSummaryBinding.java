/*
 * Inflates or binds a transaction-history summary item whose root is a ConstraintLayout. inflate
 * builds the view from its layout resource and passes it to bind. bind looks up a barrier, a
 * show-more/less label and two included layouts, and wraps each included layout in its own binding
 * class. Those views and nested bindings are exposed as public final fields.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TransactionSummaryBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final ConstraintLayout rootView;

    public final Barrier barrierSummary;

    public final NoUsageSummaryBinding layoutNoUsageSummary;

    public final SummaryItemBinding layoutUsageSummary;

    public final TextView tvShowMoreLess;

    private TransactionSummaryBinding(ConstraintLayout rootView, Barrier barrierSummary,
        NoUsageSummaryBinding layoutNoUsageSummary, SummaryItemBinding layoutUsageSummary, TextView tvShowMoreLess) {
        this.rootView = rootView;
        this.barrierSummary = barrierSummary;
        this.layoutNoUsageSummary = layoutNoUsageSummary;
        this.layoutUsageSummary = layoutUsageSummary;
        this.tvShowMoreLess = tvShowMoreLess;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TransactionSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The view is inflated unattached and added afterward so that bind runs on the new root
        // itself; inflating with attach set to true would return the parent instead.
        View root = inflater.inflate(LayoutIds3.item_summary_transaction_history, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransactionSummaryBinding bind(View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ResourceIds.barrierSummary;
            Barrier barrierSummary = (Barrier) ViewBindings3.findChildViewById(rootView, id);
            if (barrierSummary == null) {
                break missingId;
            }

            id = ResourceIds.layoutNoUsageSummary;
            // Fetched as a plain View because its own binding class, not a widget cast, interprets
            // it.
            View layoutNoUsageSummary = ViewBindings3.findChildViewById(rootView, id);
            if (layoutNoUsageSummary == null) {
                break missingId;
            }
            // The included layout is bound at once, before the remaining ids are looked up, so its
            // binding is ready by the time the constructor runs.
            NoUsageSummaryBinding binding_layoutNoUsageSummary = NoUsageSummaryBinding.bind(layoutNoUsageSummary);

            id = ResourceIds.layoutUsageSummary;
            View layoutUsageSummary = ViewBindings3.findChildViewById(rootView, id);
            if (layoutUsageSummary == null) {
                break missingId;
            }
            SummaryItemBinding binding_layoutUsageSummary = SummaryItemBinding.bind(layoutUsageSummary);

            id = ResourceIds.tvShowMoreLess;
            TextView tvShowMoreLess = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvShowMoreLess == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout. The two nested bindings are passed to the
            // constructor, not their raw views.
            return new TransactionSummaryBinding((ConstraintLayout) rootView, barrierSummary,
                binding_layoutNoUsageSummary, binding_layoutUsageSummary, tvShowMoreLess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
