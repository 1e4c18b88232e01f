/*
 * Binds the views of a SIM-registration layout whose root is a RelativeLayout. bind looks up
 * thirty-four child views by resource id, and the private constructor keeps them in public final
 * fields together with the root that getRoot returns. The views include buttons, a terms checkbox,
 * containers, text inputs (name, ID number, contact number and four OTP inputs), image views,
 * radio choices, an ID-type spinner and labels. If any view is missing, bind throws an exception
 * that names it, so a returned binding never holds null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class SimRegistrationBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final RelativeLayout rootView;

    public final Button btnCheckReg;

    /**
     * This is a RelativeLayout, not a Button, despite its prefix, so code that uses it gets only
     * RelativeLayout methods.
     */
    public final RelativeLayout btnGetSimRegOtp;

    public final Button btnSubmit;

    public final CheckBox cbTermsAndCond;

    public final LinearLayout containerView;

    public final LinearLayout containerViewGiftNumber;

    public final RelativeLayout containerViewOtherRegNumber;

    public final RelativeLayout containerViewOtpValidation;

    public final EditText etContactNumber;

    public final EditText etFullName;

    public final EditText etIdNumber;

    public final EditText etOtp1;

    public final EditText etOtp2;

    public final EditText etOtp3;

    public final EditText etOtp4;

    public final ImageView imgCaptureOne;

    public final ImageView imgCaptureTwo;

    public final ImageView imgEligibility;

    public final ImageView ivContactPick;

    public final LinearLayout llOptionalInformation;

    /**
     * This is the androidx NestedScrollView, not the platform ScrollView, and the cast in bind
     * requires that class or a subclass in the layout.
     */
    public final NestedScrollView nestedScrollView;

    public final RadioButton rbOtherRegistration;

    public final RadioButton rbSelfRegistration;

    public final RadioGroup rgUserSimReg;

    public final Spinner spinnerIdType;

    public final TextView tvCheckBoxText;

    public final TextView tvDontGetOtp;

    public final TextView tvEligibility;

    public final TextView tvOptionalInfo;

    /**
     * This is a LinearLayout despite its tv prefix, so TextView methods cannot be called on this
     * field.
     */
    public final LinearLayout tvOtherNumber;

    public final TextView tvOtpSent;

    public final TextView tvResendOtp;

    public final TextView tvTakePhotoOne;

    public final TextView tvTakePhotoTwo;

    /**
     * Private, so instances come only from bind. The argument order matches the field order and
     * the lookup order. Many parameters share a type, such as the seven EditText values, so
     * swapped arguments would still compile and would bind the wrong views.
     */
    private SimRegistrationBinding(RelativeLayout rootView, Button btnCheckReg,
        RelativeLayout btnGetSimRegOtp, Button btnSubmit, CheckBox cbTermsAndCond,
        LinearLayout containerView, LinearLayout containerViewGiftNumber,
        RelativeLayout containerViewOtherRegNumber, RelativeLayout containerViewOtpValidation,
        EditText etContactNumber, EditText etFullName, EditText etIdNumber, EditText etOtp1,
        EditText etOtp2, EditText etOtp3, EditText etOtp4, ImageView imgCaptureOne,
        ImageView imgCaptureTwo, ImageView imgEligibility, ImageView ivContactPick,
        LinearLayout llOptionalInformation, NestedScrollView nestedScrollView,
        RadioButton rbOtherRegistration, RadioButton rbSelfRegistration, RadioGroup rgUserSimReg,
        Spinner spinnerIdType, TextView tvCheckBoxText, TextView tvDontGetOtp, TextView tvEligibility,
        TextView tvOptionalInfo, LinearLayout tvOtherNumber, TextView tvOtpSent,
        TextView tvResendOtp, TextView tvTakePhotoOne, TextView tvTakePhotoTwo) {
        this.rootView = rootView;
        this.btnCheckReg = btnCheckReg;
        this.btnGetSimRegOtp = btnGetSimRegOtp;
        this.btnSubmit = btnSubmit;
        this.cbTermsAndCond = cbTermsAndCond;
        this.containerView = containerView;
        this.containerViewGiftNumber = containerViewGiftNumber;
        this.containerViewOtherRegNumber = containerViewOtherRegNumber;
        this.containerViewOtpValidation = containerViewOtpValidation;
        this.etContactNumber = etContactNumber;
        this.etFullName = etFullName;
        this.etIdNumber = etIdNumber;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.imgCaptureOne = imgCaptureOne;
        this.imgCaptureTwo = imgCaptureTwo;
        this.imgEligibility = imgEligibility;
        this.ivContactPick = ivContactPick;
        this.llOptionalInformation = llOptionalInformation;
        this.nestedScrollView = nestedScrollView;
        this.rbOtherRegistration = rbOtherRegistration;
        this.rbSelfRegistration = rbSelfRegistration;
        this.rgUserSimReg = rgUserSimReg;
        this.spinnerIdType = spinnerIdType;
        this.tvCheckBoxText = tvCheckBoxText;
        this.tvDontGetOtp = tvDontGetOtp;
        this.tvEligibility = tvEligibility;
        this.tvOptionalInfo = tvOptionalInfo;
        this.tvOtherNumber = tvOtherNumber;
        this.tvOtpSent = tvOtpSent;
        this.tvResendOtp = tvResendOtp;
        this.tvTakePhotoOne = tvTakePhotoOne;
        this.tvTakePhotoTwo = tvTakePhotoTwo;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same root instance that the caller passed to bind.
        return rootView;
    }

    public static SimRegistrationBinding bind(View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup leaves this labelled block. Because id is set before each search, after
        // a break it still names the view that was not found.
        missingId: {
            id = ResourceIds.btnCheckReg;
            Button btnCheckReg = (Button) ViewBindings3.findChildViewById(rootView, id);
            if (btnCheckReg == null) {
                break missingId;
            }

            id = ResourceIds.btnGetSimRegOtp;
            // Each cast must match the view type declared in the layout. A mismatch throws
            // ClassCastException instead of taking the missing-view path.
            RelativeLayout btnGetSimRegOtp = (RelativeLayout) ViewBindings3.findChildViewById(rootView, id);
            if (btnGetSimRegOtp == null) {
                break missingId;
            }

            id = ResourceIds.btnSubmit;
            Button btnSubmit = (Button) ViewBindings3.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Lookups run in field order. If both cbTermsAndCond and a later view are absent, only
            // cbTermsAndCond is reported.
            id = ResourceIds.cbTermsAndCond;
            CheckBox cbTermsAndCond = (CheckBox) ViewBindings3.findChildViewById(rootView, id);
            if (cbTermsAndCond == null) {
                break missingId;
            }

            id = ResourceIds.containerView;
            LinearLayout containerView = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            // The container lookups mix LinearLayout and RelativeLayout, each cast matching its
            // own field. Swapping those view types in the layout makes bind throw.
            id = ResourceIds.containerViewGiftNumber;
            LinearLayout containerViewGiftNumber = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
            if (containerViewGiftNumber == null) {
                break missingId;
            }

            id = ResourceIds.containerViewOtherRegNumber;
            RelativeLayout containerViewOtherRegNumber = (RelativeLayout) ViewBindings3.findChildViewById(rootView, id);
            if (containerViewOtherRegNumber == null) {
                break missingId;
            }

            id = ResourceIds.containerViewOtpValidation;
            RelativeLayout containerViewOtpValidation = (RelativeLayout) ViewBindings3.findChildViewById(rootView, id);
            if (containerViewOtpValidation == null) {
                break missingId;
            }

            id = ResourceIds.etContactNumber;
            // A single null result skips every remaining lookup, including the OTP inputs below.
            EditText etContactNumber = (EditText) ViewBindings3.findChildViewById(rootView, id);
            if (etContactNumber == null) {
                break missingId;
            }

            id = ResourceIds.etFullName;
            EditText etFullName = (EditText) ViewBindings3.findChildViewById(rootView, id);
            if (etFullName == null) {
                break missingId;
            }

            id = ResourceIds.etIdNumber;
            EditText etIdNumber = (EditText) ViewBindings3.findChildViewById(rootView, id);
            if (etIdNumber == null) {
                break missingId;
            }

            id = ResourceIds.etOtp1;
            // The four OTP inputs use four distinct ids, and all four must exist. A layout with
            // only three of them fails at etOtp4.
            EditText etOtp1 = (EditText) ViewBindings3.findChildViewById(rootView, id);
            if (etOtp1 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp2;
            EditText etOtp2 = (EditText) ViewBindings3.findChildViewById(rootView, id);
            if (etOtp2 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp3;
            EditText etOtp3 = (EditText) ViewBindings3.findChildViewById(rootView, id);
            if (etOtp3 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp4;
            EditText etOtp4 = (EditText) ViewBindings3.findChildViewById(rootView, id);
            if (etOtp4 == null) {
                break missingId;
            }

            id = ResourceIds.imgCaptureOne;
            // An ImageView cast also accepts subclasses of ImageView, because a Java cast checks
            // assignability, not the exact class.
            ImageView imgCaptureOne = (ImageView) ViewBindings3.findChildViewById(rootView, id);
            if (imgCaptureOne == null) {
                break missingId;
            }

            id = ResourceIds.imgCaptureTwo;
            ImageView imgCaptureTwo = (ImageView) ViewBindings3.findChildViewById(rootView, id);
            if (imgCaptureTwo == null) {
                break missingId;
            }

            id = ResourceIds.imgEligibility;
            ImageView imgEligibility = (ImageView) ViewBindings3.findChildViewById(rootView, id);
            if (imgEligibility == null) {
                break missingId;
            }

            id = ResourceIds.ivContactPick;
            ImageView ivContactPick = (ImageView) ViewBindings3.findChildViewById(rootView, id);
            if (ivContactPick == null) {
                break missingId;
            }

            id = ResourceIds.llOptionalInformation;
            // This container is required like every other view: a layout that omits it makes bind
            // throw.
            LinearLayout llOptionalInformation = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
            if (llOptionalInformation == null) {
                break missingId;
            }

            id = ResourceIds.nestedScrollView;
            // The cast expects the androidx NestedScrollView. A platform ScrollView with this id
            // would throw ClassCastException.
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings3.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = ResourceIds.rbOtherRegistration;
            // The radio buttons and the RadioGroup are each looked up by their own id; bind does
            // not check that the buttons sit inside the group.
            RadioButton rbOtherRegistration = (RadioButton) ViewBindings3.findChildViewById(rootView, id);
            if (rbOtherRegistration == null) {
                break missingId;
            }

            id = ResourceIds.rbSelfRegistration;
            RadioButton rbSelfRegistration = (RadioButton) ViewBindings3.findChildViewById(rootView, id);
            if (rbSelfRegistration == null) {
                break missingId;
            }

            id = ResourceIds.rgUserSimReg;
            RadioGroup rgUserSimReg = (RadioGroup) ViewBindings3.findChildViewById(rootView, id);
            if (rgUserSimReg == null) {
                break missingId;
            }

            id = ResourceIds.spinnerIdType;
            // The cast targets the platform Spinner, so a subclass such as AppCompatSpinner also
            // passes.
            Spinner spinnerIdType = (Spinner) ViewBindings3.findChildViewById(rootView, id);
            if (spinnerIdType == null) {
                break missingId;
            }

            id = ResourceIds.tvCheckBoxText;
            TextView tvCheckBoxText = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvCheckBoxText == null) {
                break missingId;
            }

            id = ResourceIds.tvDontGetOtp;
            TextView tvDontGetOtp = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvDontGetOtp == null) {
                break missingId;
            }

            id = ResourceIds.tvEligibility;
            TextView tvEligibility = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvEligibility == null) {
                break missingId;
            }

            id = ResourceIds.tvOptionalInfo;
            TextView tvOptionalInfo = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvOptionalInfo == null) {
                break missingId;
            }

            id = ResourceIds.tvOtherNumber;
            // Cast to LinearLayout to match the field type, even though the name suggests a text
            // view.
            LinearLayout tvOtherNumber = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
            if (tvOtherNumber == null) {
                break missingId;
            }

            id = ResourceIds.tvOtpSent;
            TextView tvOtpSent = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvOtpSent == null) {
                break missingId;
            }

            id = ResourceIds.tvResendOtp;
            TextView tvResendOtp = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvResendOtp == null) {
                break missingId;
            }

            id = ResourceIds.tvTakePhotoOne;
            TextView tvTakePhotoOne = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvTakePhotoOne == null) {
                break missingId;
            }

            id = ResourceIds.tvTakePhotoTwo;
            // This is the last lookup. Getting past it means all thirty-four views exist, so the
            // constructor call below receives no nulls.
            TextView tvTakePhotoTwo = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (tvTakePhotoTwo == null) {
                break missingId;
            }

            // The root cast runs only after every child has been found. A root that is not a
            // RelativeLayout throws ClassCastException here.
            return new SimRegistrationBinding((RelativeLayout) rootView, btnCheckReg,
                btnGetSimRegOtp, btnSubmit, cbTermsAndCond, containerView, containerViewGiftNumber,
                containerViewOtherRegNumber, containerViewOtpValidation, etContactNumber, etFullName,
                etIdNumber, etOtp1, etOtp2, etOtp3, etOtp4, imgCaptureOne, imgCaptureTwo,
                imgEligibility, ivContactPick, llOptionalInformation, nestedScrollView,
                rbOtherRegistration, rbSelfRegistration, rgUserSimReg, spinnerIdType, tvCheckBoxText,
                tvDontGetOtp, tvEligibility, tvOptionalInfo, tvOtherNumber, tvOtpSent, tvResendOtp,
                tvTakePhotoOne, tvTakePhotoTwo);
        }
        // Reached only through a break. getResourceName turns the numeric id back into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing a NullPointerException means a caller gets an exception instead of a null
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
