/*
 * Binds the fragment's annotated view fields to views found by id in the given root, and routes
 * taps on the optional-info label and the submit button to the fragment's click methods. The
 * clicks go through a debouncing listener, so rapid repeat taps are dropped. unbind reverses the
 * binding by nulling the fields and removing both listeners.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentSimRegFinalInfo_ViewBinding implements Unbinder {
  private FragmentSimRegFinalInfo target;

  private View tvOptionalInfoView;

  private View btnSubmitView;

  /**
   * Each lookup fails with an exception when a required id is missing from the layout or has the
   * wrong type; the description string names the field in that error.
   */
  public FragmentSimRegFinalInfo_ViewBinding(FragmentSimRegFinalInfo target, View source) {
    this.target = target;

    View view;
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'etIdNumber'", EditText.class);
    target.etDateOfBirth = Utils.findRequiredViewAsType(source, R.id.etDateOfBirth, "field 'etDateOfBirth'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etSecondaryPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etSecondaryPhoneNumber, "field 'etSecondaryPhoneNumber'", EditText.class);
    target.llOptionalInformation = Utils.findRequiredViewAsType(source, R.id.llOptionalInformation, "field 'llOptionalInformation'", LinearLayout.class);
    // The view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tvOptionalInfo, "field 'tvOptionalInfo' and method 'tvOptionalInfoClick'");
    this.target.tvOptionalInfo = Utils.castView(view, R.id.tvOptionalInfo, "field 'tvOptionalInfo'", TextView.class);
    tvOptionalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvOptionalInfoClick();
      }
    });
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmitClick'");
    this.target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSimRegFinalInfo target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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

    // Removing the listeners drops their references to the fragment, so later taps do nothing.
    tvOptionalInfoView.setOnClickListener(null);
    tvOptionalInfoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
