/*
 * Binds the pack details layout under a LinearLayout root: the buy and gift buttons, the offers
 * container, the title and details texts, and a terms block wrapped by TermsConditionBinding. bind
 * checks the six ids in order and stops at the first one missing. The ids come from the store
 * module's R class imported here.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.atom.store.R;

/**
 * View binding of fragment_pack_details (the legacy PackDetailsFragment): the views that
 * fragment reads, with the terms block as its own binding.
 */
public final class FragmentPackDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnBuyPack;
    public final Button btnGift;
    /**
     * The terms block is a nested binding, so its own children are reached through this field
     * rather than directly from this class.
     */
    public final TermsConditionBinding layoutTermsAndConditions;
    public final LinearLayout llOffers;
    public final TextView tvPackDetails;
    public final TextView tvPackTitle;

    private FragmentPackDetailsBinding(LinearLayout rootView, Button btnBuyPack, Button btnGift,
            TermsConditionBinding layoutTermsAndConditions, LinearLayout llOffers, TextView tvPackDetails,
            TextView tvPackTitle) {
        this.rootView = rootView;
        this.btnBuyPack = btnBuyPack;
        this.btnGift = btnGift;
        this.layoutTermsAndConditions = layoutTermsAndConditions;
        this.llOffers = llOffers;
        this.tvPackDetails = tvPackDetails;
        this.tvPackTitle = tvPackTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPackDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnBuyPack;
            Button btnBuyPack = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyPack == null) break missingId;
            id = R.id.btnGift;
            Button btnGift = ViewBindings.findChildViewById(rootView, id);
            if (btnGift == null) break missingId;
            id = R.id.layoutTermsAndConditions;
            // Found as a plain View and bound only after all the other lookups succeed, so
            // TermsConditionBinding.bind runs only for a complete layout.
            View terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) break missingId;
            id = R.id.llOffers;
            LinearLayout llOffers = ViewBindings.findChildViewById(rootView, id);
            if (llOffers == null) break missingId;
            id = R.id.tvPackDetails;
            TextView tvPackDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvPackDetails == null) break missingId;
            id = R.id.tvPackTitle;
            TextView tvPackTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPackTitle == null) break missingId;
            return new FragmentPackDetailsBinding((LinearLayout) rootView, btnBuyPack, btnGift,
                    TermsConditionBinding.bind(terms), llOffers, tvPackDetails, tvPackTitle);
        }
        // id holds the first lookup that failed. For example, it is llOffers when the offers
        // container is absent, even though both buttons and the terms block were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
