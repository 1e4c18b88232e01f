/*
 * Attaches a FragmentSimRegMyanmarNationals to the views of its inflated layout and releases them
 * again. The constructor resolves each view by resource id within source, assigns it to a field on
 * the target, and gives ten of them a click listener that calls a no-argument handler on the
 * target. Besides the form, photo, eligibility, contact and OTP views, it binds spinnerStateCode,
 * spinnerTownShipCode, spinnerNumber, etIdNumberNric, the student ID issuing fields and an edit
 * control for the ID number. The class keeps the ten clickable views itself so unbind can strip
 * their listeners after clearing the target, and unbind may run only once.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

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

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * A null target is the sign that unbind has already run.
 */
public class FragmentSimRegMyanmarNationals_ViewBinding implements Unbinder {
  private FragmentSimRegMyanmarNationals target;

  /**
   * These plain View fields mirror the ten clickable target fields and are used only by unbind to
   * detach listeners.
   */
  private View tvOptionalInfoView;

  private View btnSubmitView;

  private View tvTakePhotoOneView;

  private View tvTakePhotoTwoView;

  private View tvCheckBoxTextView;

  private View btnCheckRegView;

  /**
   * This clickable reference has no counterpart in the foreigner binding; the view calls
   * tvEditIdNumberClick.
   */
  private View tvEditIdNumberView;

  private View ivContactPickView;

  private View btnGetSimRegOtpView;

  private View tvResendOtpView;

  /**
   * Each Utils lookup throws if its id is missing from source or the view has the wrong class, and
   * the quoted text names the field and handler. Because fields are assigned directly, the
   * target's fields and handlers must be visible from this package, and the layout must contain
   * every id listed here.
   */
  public FragmentSimRegMyanmarNationals_ViewBinding(final FragmentSimRegMyanmarNationals target,
      View source) {
    this.target = target;

    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'etIdNumber'", EditText.class);
    target.llNricIdNumber = Utils.findRequiredViewAsType(source, R.id.llNricIdNumber, "field 'llNricIdNumber'", LinearLayout.class);
    target.llOptionalInformation = Utils.findRequiredViewAsType(source, R.id.llOptionalInformation, "field 'llOptionalInformation'", LinearLayout.class);
    // The lookup uses the plain View first so one object serves as both the typed field and the
    // saved reference for unbind.
    View view = Utils.findRequiredView(source, R.id.tvOptionalInfo, "field 'tvOptionalInfo' and method 'tvOptionalInfoClick'");
    target.tvOptionalInfo = Utils.castView(view, R.id.tvOptionalInfo, "field 'tvOptionalInfo'", TextView.class);
    tvOptionalInfoView = view;
    // The debouncing listener ignores a click that comes while an earlier accepted click is still
    // being handled, so a fast double tap calls tvOptionalInfoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.tvOptionalInfoClick();
      }
    });
    // The shared view variable is overwritten by each lookup, so each value is saved into its own
    // field before the next one.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.btnSubmitClick();
      }
    });
    // The photo labels, not the image views, take the taps and call imgCaptureOneClick and
    // imgCaptureTwoClick; imgCaptureOne and imgCaptureTwo are bound later without listeners.
    view = Utils.findRequiredView(source, R.id.tvTakePhotoOne, "field 'tvTakePhotoOne' and method 'imgCaptureOneClick'");
    target.tvTakePhotoOne = Utils.castView(view, R.id.tvTakePhotoOne, "field 'tvTakePhotoOne'", TextView.class);
    tvTakePhotoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.imgCaptureOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakePhotoTwo, "field 'tvTakePhotoTwo' and method 'imgCaptureTwoClick'");
    target.tvTakePhotoTwo = Utils.castView(view, R.id.tvTakePhotoTwo, "field 'tvTakePhotoTwo'", TextView.class);
    tvTakePhotoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.imgCaptureTwoClick();
      }
    });
    // Plain fields such as the ID type spinner and the terms checkbox get no listener here, so any
    // change handling for them must be set up by the fragment itself.
    target.spinnerIdType = Utils.findRequiredViewAsType(source, R.id.spinnerIdType, "field 'spinnerIdType'", Spinner.class);
    target.cbTermsAndCond = Utils.findRequiredViewAsType(source, R.id.cbTermsAndCond, "field 'cbTermsAndCond'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvCheckBoxText, "field 'tvCheckBoxText' and method 'tvCheckBoxTextClick'");
    target.tvCheckBoxText = Utils.castView(view, R.id.tvCheckBoxText, "field 'tvCheckBoxText'", TextView.class);
    tvCheckBoxTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.tvCheckBoxTextClick();
      }
    });
    // The ID number label and the student ID issuing institution row and input are bound only as
    // fields; this binder never changes their visibility.
    target.tvIDNumberText = Utils.findRequiredViewAsType(source, R.id.tvIDNumberText, "field 'tvIDNumberText'", TextView.class);
    target.llStudentIDIssuingIns = Utils.findRequiredViewAsType(source, R.id.llStudentIDIssuingIns, "field 'llStudentIDIssuingIns'", LinearLayout.class);
    target.etStudentIDIssuingIns = Utils.findRequiredViewAsType(source, R.id.etStudentIDIssuingIns, "field 'etStudentIDIssuingIns'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCheckReg, "field 'btnCheckReg' and method 'btnCheckClick'");
    target.btnCheckReg = Utils.castView(view, R.id.btnCheckReg, "field 'btnCheckReg'", Button.class);
    btnCheckRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.btnCheckClick();
      }
    });
    // The three spinners and etIdNumberNric are bound with no listeners, so nothing here reacts to
    // their selections.
    target.spinnerStateCode = Utils.findRequiredViewAsType(source, R.id.spinnerStateCode, "field 'spinnerStateCode'", Spinner.class);
    target.spinnerTownShipCode = Utils.findRequiredViewAsType(source, R.id.spinnerTownShipCode, "field 'spinnerTownShipCode'", Spinner.class);
    target.spinnerNumber = Utils.findRequiredViewAsType(source, R.id.spinnerNumber, "field 'spinnerNumber'", Spinner.class);
    target.etIdNumberNric = Utils.findRequiredViewAsType(source, R.id.etIdNumberNric, "field 'etIdNumberNric'", EditText.class);
    target.imgCaptureOne = Utils.findRequiredViewAsType(source, R.id.imgCaptureOne, "field 'imgCaptureOne'", ImageView.class);
    target.imgCaptureTwo = Utils.findRequiredViewAsType(source, R.id.imgCaptureTwo, "field 'imgCaptureTwo'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvEligibility = Utils.findRequiredViewAsType(source, R.id.tvEligibility, "field 'tvEligibility'", TextView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", LinearLayout.class);
    target.imgEligibility = Utils.findRequiredViewAsType(source, R.id.imgEligibility, "field 'imgEligibility'", ImageView.class);
    // The edit control for the ID number is a TextView with a click listener; the field type must
    // stay TextView or castView throws.
    view = Utils.findRequiredView(source, R.id.tvEditIdNumber, "field 'tvEditIdNumber' and method 'tvEditIdNumberClick'");
    target.tvEditIdNumber = Utils.castView(view, R.id.tvEditIdNumber, "field 'tvEditIdNumber'", TextView.class);
    tvEditIdNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.tvEditIdNumberClick();
      }
    });
    target.containerViewOtherRegNumber = Utils.findRequiredViewAsType(source, R.id.containerViewOtherRegNumber, "field 'containerViewOtherRegNumber'", RelativeLayout.class);
    target.containerViewOtpValidation = Utils.findRequiredViewAsType(source, R.id.containerViewOtpValidation, "field 'containerViewOtpValidation'", RelativeLayout.class);
    target.rgUserSimReg = Utils.findRequiredViewAsType(source, R.id.rgUserSimReg, "field 'rgUserSimReg'", RadioGroup.class);
    target.rbSelfRegistration = Utils.findRequiredViewAsType(source, R.id.rbSelfRegistration, "field 'rbSelfRegistration'", RadioButton.class);
    target.rbOtherRegistration = Utils.findRequiredViewAsType(source, R.id.rbOtherRegistration, "field 'rbOtherRegistration'", RadioButton.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.etContactNumber, "field 'etContactNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivContactPick, "field 'ivContactPick' and method 'ivContactClick'");
    target.ivContactPick = Utils.castView(view, R.id.ivContactPick, "field 'ivContactPick'", ImageView.class);
    ivContactPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.ivContactClick();
      }
    });
    // The OTP request control is a RelativeLayout acting as a clickable button, so the target
    // field must keep that type.
    view = Utils.findRequiredView(source, R.id.btnGetSimRegOtp, "field 'btnGetSimRegOtp' and method 'getSimRegOtpClick'");
    target.btnGetSimRegOtp = Utils.castView(view, R.id.btnGetSimRegOtp, "field 'btnGetSimRegOtp'", RelativeLayout.class);
    btnGetSimRegOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.getSimRegOtpClick();
      }
    });
    // The four OTP digit boxes are separate EditText fields, bound in the order one to four.
    target.etOtp1 = Utils.findRequiredViewAsType(source, R.id.etOtp1, "field 'etOtp1'", EditText.class);
    target.etOtp2 = Utils.findRequiredViewAsType(source, R.id.etOtp2, "field 'etOtp2'", EditText.class);
    target.etOtp3 = Utils.findRequiredViewAsType(source, R.id.etOtp3, "field 'etOtp3'", EditText.class);
    target.etOtp4 = Utils.findRequiredViewAsType(source, R.id.etOtp4, "field 'etOtp4'", EditText.class);
    target.tvOtpSent = Utils.findRequiredViewAsType(source, R.id.tvOtpSent, "field 'tvOtpSent'", TextView.class);
    // The resend control calls tvResendOtpClick, while tvOtpSent and tvDontGetOtp are bound as
    // fields only.
    view = Utils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'tvResendOtpClick'");
    target.tvResendOtp = Utils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    tvResendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.tvResendOtpClick();
      }
    });
    target.tvDontGetOtp = Utils.findRequiredViewAsType(source, R.id.tvDontGetOtp, "field 'tvDontGetOtp'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is nulled first, so calling unbind twice
    // throws IllegalStateException rather than clearing fields on a fragment that was already
    // released.
    FragmentSimRegMyanmarNationals target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the fragment no longer references any view from the released
    // layout.
    target.etFullName = null;
    target.etIdNumber = null;
    target.llNricIdNumber = null;
    target.llOptionalInformation = null;
    target.tvOptionalInfo = null;
    target.btnSubmit = null;
    target.tvTakePhotoOne = null;
    target.tvTakePhotoTwo = null;
    target.spinnerIdType = null;
    target.cbTermsAndCond = null;
    target.tvCheckBoxText = null;
    target.tvIDNumberText = null;
    target.llStudentIDIssuingIns = null;
    target.etStudentIDIssuingIns = null;
    target.btnCheckReg = null;
    target.spinnerStateCode = null;
    target.spinnerTownShipCode = null;
    target.spinnerNumber = null;
    target.etIdNumberNric = null;
    target.imgCaptureOne = null;
    target.imgCaptureTwo = null;
    target.nestedScrollView = null;
    target.tvEligibility = null;
    target.containerView = null;
    target.imgEligibility = null;
    target.tvEditIdNumber = null;
    target.containerViewOtherRegNumber = null;
    target.containerViewOtpValidation = null;
    target.rgUserSimReg = null;
    target.rbSelfRegistration = null;
    target.rbOtherRegistration = null;
    target.etContactNumber = null;
    target.ivContactPick = null;
    target.btnGetSimRegOtp = null;
    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;
    target.tvOtpSent = null;
    target.tvResendOtp = null;
    target.tvDontGetOtp = null;

    // Listeners are detached through the saved references because the target's fields are already
    // null. Each listener captures the target, so leaving it attached would let the view keep the
    // fragment reachable.
    tvOptionalInfoView.setOnClickListener(null);
    tvOptionalInfoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvTakePhotoOneView.setOnClickListener(null);
    tvTakePhotoOneView = null;
    tvTakePhotoTwoView.setOnClickListener(null);
    tvTakePhotoTwoView = null;
    tvCheckBoxTextView.setOnClickListener(null);
    tvCheckBoxTextView = null;
    btnCheckRegView.setOnClickListener(null);
    btnCheckRegView = null;
    // The edit ID number view is released in the same way as the other nine clickable views.
    tvEditIdNumberView.setOnClickListener(null);
    tvEditIdNumberView = null;
    ivContactPickView.setOnClickListener(null);
    ivContactPickView = null;
    btnGetSimRegOtpView.setOnClickListener(null);
    btnGetSimRegOtpView = null;
    tvResendOtpView.setOnClickListener(null);
    tvResendOtpView = null;
  }
}
