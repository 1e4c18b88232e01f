package mm.cws.telenor.app.mvp.view.sim_registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.b_2;
import w4.c_2;

/**
 * Wires the bound fields and click handlers of FragmentSimRegFinalInfo to views found by id in
 * source.
 */
public class FragmentSimRegFinalInfo_ViewBinding implements Unbinder {
  private FragmentSimRegFinalInfo target;

  private View tvOptionalInfoView;

  private View btnSubmitView;

  public FragmentSimRegFinalInfo_ViewBinding(FragmentSimRegFinalInfo target, View source) {
    this.target = target;

    View view;
    target.etFullName = c_2.d(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etIdNumber = c_2.d(source, R.id.etIdNumber, "field 'etIdNumber'", EditText.class);
    target.etDateOfBirth = c_2.d(source, R.id.etDateOfBirth, "field 'etDateOfBirth'", EditText.class);
    target.etAddress = c_2.d(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etSecondaryPhoneNumber = c_2.d(source, R.id.etSecondaryPhoneNumber, "field 'etSecondaryPhoneNumber'", EditText.class);
    target.llOptionalInformation = c_2.d(source, R.id.llOptionalInformation, "field 'llOptionalInformation'", LinearLayout.class);
    // The same view serves as field and click target. It is also kept so unbind can detach its
    // listener.
    view = c_2.c(source, R.id.tvOptionalInfo, "field 'tvOptionalInfo' and method 'tvOptionalInfoClick'");
    this.target.tvOptionalInfo = c_2.a(view, R.id.tvOptionalInfo, "field 'tvOptionalInfo'", TextView.class);
    tvOptionalInfoView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.tvOptionalInfoClick();
      }
    });
    target.rbMale = c_2.d(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = c_2.d(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    view = c_2.c(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmitClick'");
    this.target.btnSubmit = c_2.a(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.btnSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. target is cleared before the fields so that a repeat call is caught.
    FragmentSimRegFinalInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullName = null;
    target.etIdNumber = null;
    target.etDateOfBirth = null;
    target.etAddress = null;
    target.etSecondaryPhoneNumber = null;
    target.llOptionalInformation = null;
    target.tvOptionalInfo = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.btnSubmit = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    tvOptionalInfoView.setOnClickListener(null);
    tvOptionalInfoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
