/*
 * Connects a FragmentSimRegForeigner to the views of its inflated layout, then later disconnects
 * it. The constructor looks up each view by resource id inside source and stores it in a field of
 * the target. For nine of those views it also installs a click listener that forwards to a
 * no-argument method on the target. The class keeps its own references to those nine clickable
 * views, so unbind can still detach their listeners after it clears the target's fields.
 * Construction must happen once the layout exists, and unbind may be called at most once
 * afterwards.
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
 * The target is held only between construction and unbind; a null target marks the binding as
 * released.
 */
public class FragmentSimRegForeigner_ViewBinding implements Unbinder {
  private FragmentSimRegForeigner target;

  /**
   * This is a plain reference to the clickable view, kept apart from the target's typed field so
   * unbind can still reach it after nulling that field; the other View fields below serve the same
   * role for their own views.
   */
  private View tvOptionalInfoView;

  private View btnSubmitView;

  private View tvCheckBoxTextView;

  private View tvTakePhotoOneView;

  private View tvTakePhotoTwoView;

  private View btnCheckRegView;

  private View ivContactPickView;

  private View btnGetSimRegOtpView;

  private View tvResendOtpView;

  /**
   * Every lookup is required: if source has no view with an id, or the view is not of the
   * requested class, the Utils call throws, and the quoted description names the field and the
   * handler method. Fields are written directly, so the target's fields and handler methods must
   * be visible from this package.
   */
  public FragmentSimRegForeigner_ViewBinding(final FragmentSimRegForeigner target, View source) {
    this.target = target;

    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'etIdNumber'", EditText.class);
    target.llOptionalInformation = Utils.findRequiredViewAsType(source, R.id.llOptionalInformation, "field 'llOptionalInformation'", LinearLayout.class);
    // A clickable view is found once as a plain View and then cast for the typed field, so the
    // same object backs both the field and the listener reference.
    View view = Utils.findRequiredView(source, R.id.tvOptionalInfo, "field 'tvOptionalInfo' and method 'tvOptionalInfoClick'");
    target.tvOptionalInfo = Utils.castView(view, R.id.tvOptionalInfo, "field 'tvOptionalInfo'", TextView.class);
    tvOptionalInfoView = view;
    // The debouncing listener drops a click that arrives while an earlier accepted click is still
    // being handled, so a quick double tap reaches tvOptionalInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        target.tvOptionalInfoClick();
      }
    });
    // The local view variable is reused for each clickable view, and its value is saved in the
    // matching field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.btnSubmitClick();
      }
    });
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
    target.imgCaptureOne = Utils.findRequiredViewAsType(source, R.id.imgCaptureOne, "field 'imgCaptureOne'", ImageView.class);
    target.imgCaptureTwo = Utils.findRequiredViewAsType(source, R.id.imgCaptureTwo, "field 'imgCaptureTwo'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The tap is taken by the text label, which calls imgCaptureOneClick; imgCaptureOne itself,
    // bound above, gets no listener.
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
    target.imgEligibility = Utils.findRequiredViewAsType(source, R.id.imgEligibility, "field 'imgEligibility'", ImageView.class);
    target.tvEligibility = Utils.findRequiredViewAsType(source, R.id.tvEligibility, "field 'tvEligibility'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCheckReg, "field 'btnCheckReg' and method 'btnCheckClick'");
    target.btnCheckReg = Utils.castView(view, R.id.btnCheckReg, "field 'btnCheckReg'", Button.class);
    btnCheckRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.btnCheckClick();
      }
    });
    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", LinearLayout.class);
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
    // The OTP request control is a RelativeLayout, not a Button, so the target field must stay
    // typed as RelativeLayout or the cast throws.
    view = Utils.findRequiredView(source, R.id.btnGetSimRegOtp, "field 'btnGetSimRegOtp' and method 'getSimRegOtpClick'");
    target.btnGetSimRegOtp = Utils.castView(view, R.id.btnGetSimRegOtp, "field 'btnGetSimRegOtp'", RelativeLayout.class);
    btnGetSimRegOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View clickedView) {
        target.getSimRegOtpClick();
      }
    });
    // The OTP digits go to four separate EditText fields, bound in order from one to four.
    target.etOtp1 = Utils.findRequiredViewAsType(source, R.id.etOtp1, "field 'etOtp1'", EditText.class);
    target.etOtp2 = Utils.findRequiredViewAsType(source, R.id.etOtp2, "field 'etOtp2'", EditText.class);
    target.etOtp3 = Utils.findRequiredViewAsType(source, R.id.etOtp3, "field 'etOtp3'", EditText.class);
    target.etOtp4 = Utils.findRequiredViewAsType(source, R.id.etOtp4, "field 'etOtp4'", EditText.class);
    target.tvOtpSent = Utils.findRequiredViewAsType(source, R.id.tvOtpSent, "field 'tvOtpSent'", TextView.class);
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
    // The target is copied to a local and this.target is nulled before any clearing, so a second
    // unbind throws IllegalStateException instead of writing to an already released fragment.
    FragmentSimRegForeigner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding these views once their layout is gone.
    target.etFullName = null;
    target.etIdNumber = null;
    target.llOptionalInformation = null;
    target.tvOptionalInfo = null;
    target.btnSubmit = null;
    target.spinnerIdType = null;
    target.cbTermsAndCond = null;
    target.tvCheckBoxText = null;
    target.imgCaptureOne = null;
    target.imgCaptureTwo = null;
    target.nestedScrollView = null;
    target.tvTakePhotoOne = null;
    target.tvTakePhotoTwo = null;
    target.imgEligibility = null;
    target.tvEligibility = null;
    target.btnCheckReg = null;
    target.containerView = null;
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

    // Listeners are removed through the saved plain references because the target's fields were
    // nulled just above. The constructor set each of these references, so none is null here, and
    // removing the listener ends its hold on the fragment.
    tvOptionalInfoView.setOnClickListener(null);
    tvOptionalInfoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvCheckBoxTextView.setOnClickListener(null);
    tvCheckBoxTextView = null;
    tvTakePhotoOneView.setOnClickListener(null);
    tvTakePhotoOneView = null;
    tvTakePhotoTwoView.setOnClickListener(null);
    tvTakePhotoTwoView = null;
    btnCheckRegView.setOnClickListener(null);
    btnCheckRegView = null;
    ivContactPickView.setOnClickListener(null);
    ivContactPickView = null;
    btnGetSimRegOtpView.setOnClickListener(null);
    btnGetSimRegOtpView = null;
    tvResendOtpView.setOnClickListener(null);
    tvResendOtpView = null;
  }
}
