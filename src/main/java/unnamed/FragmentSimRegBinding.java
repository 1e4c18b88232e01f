/*
 * Binds the Myanmar nationals' SIM registration form under a NestedScrollView root. It covers the
 * ID check, OTP and submit buttons, the terms checkbox, and text inputs for name, ID, NRC,
 * institution, phone and four OTP digits. It also covers the photo and status images, the section
 * layouts, the registration-type radio controls, and the ID, NRC, state and township spinners.
 * Each field is filled by a plain findViewById, and no result is checked. A view absent from the
 * layout therefore leaves its field null instead of failing at bind time, so callers must allow
 * for null fields.
 */
package unnamed;

import android.view.View;
import android.widget.*;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_sim_registration_my_national, the Myanmar nationals' registration form. */
public final class FragmentSimRegBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final Button btnCheckId;
    public final Button btnGetOtp;
    public final Button btnSubmit;
    public final CheckBox cbTerms;
    public final EditText etFullName;
    public final EditText etIdNumber;
    public final EditText etInstitution;
    public final EditText etNrcNumber;
    public final EditText etOtp1;
    public final EditText etOtp2;
    public final EditText etOtp3;
    public final EditText etOtp4;
    public final EditText etPhoneNumber;
    public final ImageView ivBackPhoto;
    public final ImageView ivEligibilityStatus;
    public final ImageView ivFrontPhoto;
    public final ImageView ivPickContact;
    public final LinearLayout layoutExpandable;
    public final LinearLayout layoutForm;
    public final LinearLayout layoutInstitution;
    public final LinearLayout layoutNrcInput;
    public final LinearLayout layoutOtp;
    public final LinearLayout layoutPhoneNumber;
    public final RadioButton rbSelfRegistration;
    public final RadioGroup rgRegistrationType;
    public final NestedScrollView scrollView;
    public final Spinner spinnerIdType;
    public final Spinner spinnerNrcType;
    public final Spinner spinnerStateCode;
    public final Spinner spinnerTownshipCode;
    public final TextView tvBackPhoto;
    public final TextView tvDidntGetOtp;
    public final TextView tvEditId;
    public final TextView tvEligibilityMessage;
    public final TextView tvExpandToggle;
    public final TextView tvFrontPhoto;
    public final TextView tvIdNumberLabel;
    public final TextView tvOtpSentTo;
    public final TextView tvResendOtp;
    public final TextView tvTermsCheckbox;

    private FragmentSimRegBinding(View root) {
        // Casting the root throws ClassCastException for any other root type. Each findViewById
        // result below is also cast to its field's type, so a view of the wrong type throws, while
        // a missing view gives null.
        this.rootView = (NestedScrollView) root;
        this.btnCheckId = root.findViewById(R.id.btnCheckId);
        this.btnGetOtp = root.findViewById(R.id.btnGetOtp);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.cbTerms = root.findViewById(R.id.cbTerms);
        this.etFullName = root.findViewById(R.id.etFullName);
        this.etIdNumber = root.findViewById(R.id.etIdNumber);
        this.etInstitution = root.findViewById(R.id.etInstitution);
        this.etNrcNumber = root.findViewById(R.id.etNrcNumber);
        this.etOtp1 = root.findViewById(R.id.etOtp1);
        this.etOtp2 = root.findViewById(R.id.etOtp2);
        this.etOtp3 = root.findViewById(R.id.etOtp3);
        this.etOtp4 = root.findViewById(R.id.etOtp4);
        this.etPhoneNumber = root.findViewById(R.id.etPhoneNumber);
        this.ivBackPhoto = root.findViewById(R.id.ivBackPhoto);
        this.ivEligibilityStatus = root.findViewById(R.id.ivEligibilityStatus);
        this.ivFrontPhoto = root.findViewById(R.id.ivFrontPhoto);
        this.ivPickContact = root.findViewById(R.id.ivPickContact);
        this.layoutExpandable = root.findViewById(R.id.layoutExpandable);
        this.layoutForm = root.findViewById(R.id.layoutForm);
        this.layoutInstitution = root.findViewById(R.id.layoutInstitution);
        this.layoutNrcInput = root.findViewById(R.id.layoutNrcInput);
        this.layoutOtp = root.findViewById(R.id.layoutOtp);
        this.layoutPhoneNumber = root.findViewById(R.id.layoutPhoneNumber);
        this.rbSelfRegistration = root.findViewById(R.id.rbSelfRegistration);
        this.rgRegistrationType = root.findViewById(R.id.rgRegistrationType);
        // findViewById also checks the root itself, so if the root carries R.id.scrollView this
        // field and rootView are the same view.
        this.scrollView = root.findViewById(R.id.scrollView);
        this.spinnerIdType = root.findViewById(R.id.spinnerIdType);
        this.spinnerNrcType = root.findViewById(R.id.spinnerNrcType);
        this.spinnerStateCode = root.findViewById(R.id.spinnerStateCode);
        this.spinnerTownshipCode = root.findViewById(R.id.spinnerTownshipCode);
        this.tvBackPhoto = root.findViewById(R.id.tvBackPhoto);
        this.tvDidntGetOtp = root.findViewById(R.id.tvDidntGetOtp);
        this.tvEditId = root.findViewById(R.id.tvEditId);
        this.tvEligibilityMessage = root.findViewById(R.id.tvEligibilityMessage);
        this.tvExpandToggle = root.findViewById(R.id.tvExpandToggle);
        this.tvFrontPhoto = root.findViewById(R.id.tvFrontPhoto);
        this.tvIdNumberLabel = root.findViewById(R.id.tvIdNumberLabel);
        this.tvOtpSentTo = root.findViewById(R.id.tvOtpSentTo);
        this.tvResendOtp = root.findViewById(R.id.tvResendOtp);
        this.tvTermsCheckbox = root.findViewById(R.id.tvTermsCheckbox);
    }

    public static FragmentSimRegBinding bind(View view) {
        // bind adds no checks of its own; only the constructor's casts can make it fail.
        return new FragmentSimRegBinding(view);
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the root as cast in the constructor, which is the same object that was passed to
        // bind.
        return rootView;
    }
}
