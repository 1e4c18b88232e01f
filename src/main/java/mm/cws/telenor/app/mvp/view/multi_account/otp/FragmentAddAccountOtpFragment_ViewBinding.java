/*
 * Connects FragmentAddAccountOtpFragment to its layout. The constructor fills the fragment's three
 * TextView fields and four EditText fields from source, and sends taps on tvResendOtp to
 * tvResendOtpClick. unbind clears those fields and that listener. unbind throws on a second call,
 * because target is nulled first.
 */
package mm.cws.telenor.app.mvp.view.multi_account.otp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class FragmentAddAccountOtpFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the guard against a repeated call.
   */
  private FragmentAddAccountOtpFragment target;

  private View viewResendOtp;

  public FragmentAddAccountOtpFragment_ViewBinding(final FragmentAddAccountOtpFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvOtpSent = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvOtpSent, "field 'tvOtpSent'", TextView.class);
    target.tvDontGetOtp = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvDontGetOtp, "field 'tvDontGetOtp'", TextView.class);
    // tvResendOtp is both a bound field and a click target. It is found once as a plain View, cast
    // for the field, and kept in viewResendOtp for unbind.
    view = ViewBindingUtils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'tvResendOtpClick'");
    target.tvResendOtp = ViewBindingUtils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    viewResendOtp = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.tvResendOtpClick();
      }
    });
    // The OTP boxes get no listeners here; the fragment adds its own text watchers in
    // onActivityCreated.
    target.etOtp1 = ViewBindingUtils.findRequiredViewAsType(source, R.id.etOtp1, "field 'etOtp1'", EditText.class);
    target.etOtp2 = ViewBindingUtils.findRequiredViewAsType(source, R.id.etOtp2, "field 'etOtp2'", EditText.class);
    target.etOtp3 = ViewBindingUtils.findRequiredViewAsType(source, R.id.etOtp3, "field 'etOtp3'", EditText.class);
    target.etOtp4 = ViewBindingUtils.findRequiredViewAsType(source, R.id.etOtp4, "field 'etOtp4'", EditText.class);
  }

  @Override
  public void unbind() {
    FragmentAddAccountOtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtpSent = null;
    target.tvDontGetOtp = null;
    target.tvResendOtp = null;
    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;

    // Only the resend view received a listener, so it is the only one detached.
    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
  }
}
