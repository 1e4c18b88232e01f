/*
 * Holds typed references to the views of a registration form whose root is a NestedScrollView.
 * bind wraps a view the caller has already inflated: the constructor casts it and looks up each
 * child once with findViewById, and the final fields are never reassigned. No lookup is checked,
 * so a child missing from the root leaves its field null instead of failing here. Only a root of
 * another type fails, with a ClassCastException from the cast. getRoot returns the same root that
 * bind received.
 */
package unnamed;

import android.view.View;
import android.widget.*;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_sim_registration_foreigner, the foreigners' registration form. */
public final class FragmentSimRegForeignerBinding implements ViewBinding {
    /**
     * Holds the same object as nestedScrollView, since both are assigned from the one cast root.
     */
    private final NestedScrollView rootView;
    public final RelativeLayout btnGetSimRegOtp;
    public final Button btnCheckReg;
    public final Button btnSubmit;
    public final CheckBox cbTermsAndCond;
    public final LinearLayout containerView;
    public final RelativeLayout containerViewOtherRegNumber;
    public final RelativeLayout containerViewOtpValidation;
    public final EditText etContactNumber;
    public final EditText etFullName;
    public final EditText etIdNumber;
    /**
     * The code is entered in four separate fields, etOtp1 to etOtp4, so a reader of the code has
     * to join the four texts itself.
     */
    public final EditText etOtp1;
    public final EditText etOtp2;
    public final EditText etOtp3;
    public final EditText etOtp4;
    public final ImageView imgCaptureOne;
    public final ImageView imgCaptureTwo;
    public final ImageView imgEligibility;
    public final ImageView ivContactPick;
    public final NestedScrollView nestedScrollView;
    public final RadioButton rbSelfRegistration;
    public final RadioGroup rgUserSimReg;
    public final Spinner spinnerIdType;
    public final TextView tvCheckBoxText;
    public final TextView tvDontGetOtp;
    public final TextView tvEligibility;
    public final TextView tvOtpSent;
    public final TextView tvResendOtp;
    public final TextView tvTakePhotoOne;
    public final TextView tvTakePhotoTwo;

    private FragmentSimRegForeignerBinding(View root) {
        // The cast runs first, so a root that is not a NestedScrollView throws before any child is
        // looked up.
        this.rootView = (NestedScrollView) root;
        // findViewById searches the root and its descendants and returns null when no view has the
        // id. A null here reaches the public field unchanged.
        this.btnGetSimRegOtp = root.findViewById(R.id.btnGetSimRegOtp);
        this.btnCheckReg = root.findViewById(R.id.btnCheckReg);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.cbTermsAndCond = root.findViewById(R.id.cbTermsAndCond);
        this.containerView = root.findViewById(R.id.containerView);
        this.containerViewOtherRegNumber = root.findViewById(R.id.containerViewOtherRegNumber);
        this.containerViewOtpValidation = root.findViewById(R.id.containerViewOtpValidation);
        this.etContactNumber = root.findViewById(R.id.etContactNumber);
        this.etFullName = root.findViewById(R.id.etFullName);
        this.etIdNumber = root.findViewById(R.id.etIdNumber);
        this.etOtp1 = root.findViewById(R.id.etOtp1);
        this.etOtp2 = root.findViewById(R.id.etOtp2);
        this.etOtp3 = root.findViewById(R.id.etOtp3);
        this.etOtp4 = root.findViewById(R.id.etOtp4);
        this.imgCaptureOne = root.findViewById(R.id.imgCaptureOne);
        this.imgCaptureTwo = root.findViewById(R.id.imgCaptureTwo);
        this.imgEligibility = root.findViewById(R.id.imgEligibility);
        this.ivContactPick = root.findViewById(R.id.ivContactPick);
        // The root itself is stored again, not a child looked up by id, so nestedScrollView ==
        // rootView.
        this.nestedScrollView = (NestedScrollView) root;
        this.rbSelfRegistration = root.findViewById(R.id.rbSelfRegistration);
        this.rgUserSimReg = root.findViewById(R.id.rgUserSimReg);
        this.spinnerIdType = root.findViewById(R.id.spinnerIdType);
        this.tvCheckBoxText = root.findViewById(R.id.tvCheckBoxText);
        this.tvDontGetOtp = root.findViewById(R.id.tvDontGetOtp);
        this.tvEligibility = root.findViewById(R.id.tvEligibility);
        this.tvOtpSent = root.findViewById(R.id.tvOtpSent);
        this.tvResendOtp = root.findViewById(R.id.tvResendOtp);
        this.tvTakePhotoOne = root.findViewById(R.id.tvTakePhotoOne);
        this.tvTakePhotoTwo = root.findViewById(R.id.tvTakePhotoTwo);
    }

    /**
     * There is no inflate here, so the caller inflates the layout and passes its root. Each call
     * builds a new binding with fresh lookups.
     */
    public static FragmentSimRegForeignerBinding bind(View view) {
        return new FragmentSimRegForeignerBinding(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
