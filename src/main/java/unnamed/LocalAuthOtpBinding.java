/*
 * Collects fragment_local_auth_otp's views into one object by id, so callers get the six code
 * fields as separate typed EditTexts. inflate creates the layout without letting the inflater
 * attach it, adds it to the parent only on request, and passes it to bind. bind checks each view
 * in turn and throws for the first one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_local_auth_otp: the toolbar, the number the code went to, the six one-digit
 * fields, the countdown and the resend link.
 */
public final class LocalAuthOtpBinding implements ViewBinding {
    /**
     * Cast from the bound view, so this layout's root has to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final TextView tvMsisdn;

    /**
     * Each of the six code fields has its own id, so bind looks up and checks each one separately.
     */
    public final EditText otp1;

    public final EditText otp2;

    public final EditText otp3;

    public final EditText otp4;

    public final EditText otp5;

    public final EditText otp6;

    public final TextView tvTimer;

    public final TextView tvResendOtp;

    private LocalAuthOtpBinding(LinearLayout rootView, Toolbar toolbar, TextView tvMsisdn, EditText otp1,
            EditText otp2, EditText otp3, EditText otp4, EditText otp5, EditText otp6, TextView tvTimer,
            TextView tvResendOtp) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvMsisdn = tvMsisdn;
        this.otp1 = otp1;
        this.otp2 = otp2;
        this.otp3 = otp3;
        this.otp4 = otp4;
        this.otp5 = otp5;
        this.otp6 = otp6;
        this.tvTimer = tvTimer;
        this.tvResendOtp = tvResendOtp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static LocalAuthOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds3.fragment_local_auth_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalAuthOtpBinding bind(View rootView) {
        // Tracks the id of the current lookup, so the exception after the block names the view
        // that was not found.
        int id;
        missingId: {
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = ResourceIds.tvMsisdn;
            TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
            if (tvMsisdn == null) {
                break missingId;
            }
            // The code fields are checked from otp1 to otp6. If otp3 and otp5 are both missing,
            // the message names otp3.
            id = R.id.otp1;
            EditText otp1 = ViewBindings.findChildViewById(rootView, id);
            if (otp1 == null) {
                break missingId;
            }
            id = R.id.otp2;
            EditText otp2 = ViewBindings.findChildViewById(rootView, id);
            if (otp2 == null) {
                break missingId;
            }
            id = R.id.otp3;
            EditText otp3 = ViewBindings.findChildViewById(rootView, id);
            if (otp3 == null) {
                break missingId;
            }
            id = R.id.otp4;
            EditText otp4 = ViewBindings.findChildViewById(rootView, id);
            if (otp4 == null) {
                break missingId;
            }
            id = R.id.otp5;
            EditText otp5 = ViewBindings.findChildViewById(rootView, id);
            if (otp5 == null) {
                break missingId;
            }
            id = R.id.otp6;
            EditText otp6 = ViewBindings.findChildViewById(rootView, id);
            if (otp6 == null) {
                break missingId;
            }
            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }
            id = ResourceIds.tvResendOtp;
            TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvResendOtp == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded, so every public field is non-null.
            return new LocalAuthOtpBinding((LinearLayout) rootView, toolbar, tvMsisdn, otp1, otp2, otp3, otp4,
                    otp5, otp6, tvTimer, tvResendOtp);
        }
        // Reached only through a break. The resource name turns the numeric id into a readable one
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
