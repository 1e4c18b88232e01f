/*
 * Binds the three required children of the referral-close dialog layout, an OK button, a dismiss
 * image and a description text, under a RelativeLayout root. inflate inflates the layout and then
 * calls bind, which either returns a binding with all fields set or throws NullPointerException
 * naming the first missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DialogReferralCloseBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnOK;

    public final ImageView imgDismissDialog;

    public final TextView tvDescription;

    private DialogReferralCloseBinding(RelativeLayout rootView, Button btnOK,
                                       ImageView imgDismissDialog, TextView tvDescription) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.imgDismissDialog = imgDismissDialog;
        this.tvDescription = tvDescription;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogReferralCloseBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but the view is attached only when attachToParent is
        // true; a null parent in that case fails at addView.
        View root = inflater.inflate(LayoutIds3.dialog_layout_referral_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run btnOK, imgDismissDialog, tvDescription, and id holds the id last tried,
     * which the error message reports. For example, if btnOK exists but imgDismissDialog does not,
     * the message names imgDismissDialog and tvDescription is never looked up.
     */
    public static DialogReferralCloseBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.btnOK;
            Button btnOK = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOK != null) {
                id = ResourceIds.imgDismissDialog;
                ImageView imgDismissDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgDismissDialog != null) {
                    id = ResourceIds.tvDescription;
                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDescription != null) {
                        // The RelativeLayout cast comes after all the lookups, so a root of the
                        // wrong type throws ClassCastException instead of the missing-view error.
                        return new DialogReferralCloseBinding((RelativeLayout) rootView, btnOK,
                                imgDismissDialog, tvDescription);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
