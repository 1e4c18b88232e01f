/*
 * Gathers the views of an FnF plan's details page into final fields in one pass when bind is
 * called on its root. Every lookup is delegated to ItemFnfPackBinding.require. Some ids come from
 * ResourceIds and the rest straight from the store module's R class, so a renamed id must be
 * changed in whichever class supplies it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** An FnF plan's details (fragment_fnf_pack_details): title, banner, offer rows, insurance, terms, buy. */
public final class FragmentFnfPackDetailsBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvPackTitle;
    public final ImageView imgBanner;
    public final LinearLayout layoutOffers;
    /**
     * Kept as a plain View with no cast, so the layout may use any view type for the insurance
     * block.
     */
    public final View layoutInsurance;
    public final TextView tvInsuranceTitle;
    public final TextView tvTermsTitle;
    public final TextView tvTerms;
    public final Button btnBuy;

    private FragmentFnfPackDetailsBinding(View root) {
        this.rootView = root;
        this.tvPackTitle = (TextView) ItemFnfPackBinding.require(root, ResourceIds.tvPackTitle);
        this.imgBanner = (ImageView) ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.imgBanner);
        this.layoutOffers = (LinearLayout) ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.layoutOffers);
        this.layoutInsurance = ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.layoutInsurance);
        this.tvInsuranceTitle = (TextView) ItemFnfPackBinding.require(root, ResourceIds.tvInsuranceTitle);
        this.tvTermsTitle = (TextView) ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvTermsTitle);
        this.tvTerms = (TextView) ItemFnfPackBinding.require(root, ResourceIds.tvTerms);
        this.btnBuy = (Button) ItemFnfPackBinding.require(root, ResourceIds.btnBuy);
    }

    public static FragmentFnfPackDetailsBinding bind(View view) {
        // The root is stored uncast, so unlike the FrameLayout-rooted bindings any root type is
        // accepted here.
        return new FragmentFnfPackDetailsBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
