/*
 * Binds the views of a pack-details layout whose root is a LinearLayout. bind looks up eight child
 * views by resource id, and the private constructor stores them in public final fields that
 * callers use directly. getRoot returns the root that was passed to bind. A binding is created
 * only when all eight views are found; otherwise bind throws.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PackDetailsBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;

    public final Button btnBuyNow;

    public final Button btnTextSpecial;

    public final RelativeLayout llDetails;

    public final LinearLayout llpacksMain;

    public final TextView tvOfferTaxLabel;

    public final TextView tvPackTitle;

    public final TextView tvPrice;

    public final TextView tvVolume;

    /**
     * Private, so instances come only from bind, which makes sure every argument is non-null.
     */
    private PackDetailsBinding(LinearLayout rootView, Button btnBuyNow, Button btnTextSpecial,
        RelativeLayout llDetails, LinearLayout llpacksMain, TextView tvOfferTaxLabel,
        TextView tvPackTitle, TextView tvPrice, TextView tvVolume) {
        this.rootView = rootView;
        this.btnBuyNow = btnBuyNow;
        this.btnTextSpecial = btnTextSpecial;
        this.llDetails = llDetails;
        this.llpacksMain = llpacksMain;
        this.tvOfferTaxLabel = tvOfferTaxLabel;
        this.tvPackTitle = tvPackTitle;
        this.tvPrice = tvPrice;
        this.tvVolume = tvVolume;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PackDetailsBinding bind(View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        // id is assigned before each search, so after a break it still holds the id that failed,
        // and the code after the block can name it. Lookups run in field order, so if several
        // views are missing only the first one is reported.
        missingId: {
            id = ResourceIds.btnBuyNow;
            Button btnBuyNow = (Button) ViewBindings3.findChildViewById(rootView, id);
            if (btnBuyNow == null) {
                break missingId;
            }

            id = ResourceIds.btnTextSpecial;
            Button btnTextSpecial = (Button) ViewBindings3.findChildViewById(rootView, id);
            if (btnTextSpecial == null) {
                break missingId;
            }

            id = ResourceIds.llDetails;
            RelativeLayout llDetails = (RelativeLayout) ViewBindings3.findChildViewById(rootView, id);
            if (llDetails == null) {
                break missingId;
            }

            id = ResourceIds.llpacksMain;
            LinearLayout llpacksMain = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
            if (llpacksMain == null) {
                break missingId;
            }

            id = ResourceIds.tvOfferTaxLabel;
            TextView tvOfferTaxLabel = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvOfferTaxLabel == null) {
                break missingId;
            }

            id = ResourceIds.tvPackTitle;
            TextView tvPackTitle = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvPackTitle == null) {
                break missingId;
            }

            id = ResourceIds.tvPrice;
            TextView tvPrice = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = ResourceIds.tvVolume;
            TextView tvVolume = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout. Any other root type throws
            // ClassCastException here even when all the children were found.
            return new PackDetailsBinding((LinearLayout) rootView, btnBuyNow, btnTextSpecial,
                llDetails, llpacksMain, tvOfferTaxLabel, tvPackTitle, tvPrice, tvVolume);
        }
        // Reached only through a break. The name comes from the root's Resources; for example, a
        // missing tvPrice is reported in the package:id/tvPrice form.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws here instead of returning null, so callers never receive a binding with
        // absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
