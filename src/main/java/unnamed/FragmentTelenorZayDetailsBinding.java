/*
 * Binds five required children of an inflated layout whose root is a LinearLayout: a logo, three
 * texts and a button. bind looks up each id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id's resource. Only when all five are
 * found does it cast the root and call the private constructor. The binding then just holds those
 * references, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_telenor_zay_details (PartnerOfferDetailsFragment). */
public final class FragmentTelenorZayDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView partnerLogo;
    public final TextView offerName;
    public final TextView validity;
    public final TextView claimText;
    public final Button actionButton;

    private FragmentTelenorZayDetailsBinding(LinearLayout rootView, ImageView partnerLogo, TextView offerName,
            TextView validity, TextView claimText, Button actionButton) {
        this.rootView = rootView;
        this.partnerLogo = partnerLogo;
        this.offerName = offerName;
        this.validity = validity;
        this.claimText = claimText;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTelenorZayDetailsBinding bind(View rootView) {
        // Always holds the id of the latest lookup, so after a break it names the view that was
        // not found.
        int id;
        // Leaving this block by break skips the return and goes straight to building the error
        // message.
        missingId: {
            id = R.id.partnerLogo;
            ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
            if (partnerLogo == null) break missingId;
            id = R.id.offerName;
            TextView offerName = ViewBindings.findChildViewById(rootView, id);
            if (offerName == null) break missingId;
            id = R.id.validity;
            TextView validity = ViewBindings.findChildViewById(rootView, id);
            if (validity == null) break missingId;
            id = R.id.claimText;
            TextView claimText = ViewBindings.findChildViewById(rootView, id);
            if (claimText == null) break missingId;
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            // The root is cast only after every child was found, so a root that is not a
            // LinearLayout throws ClassCastException instead of the missing-view error.
            return new FragmentTelenorZayDetailsBinding((LinearLayout) rootView, partnerLogo, offerName, validity,
                    claimText, actionButton);
        }
        // The numeric id is turned into its resource name for the message. An id these resources
        // do not know throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
