/*
 * Binds the OTP entry screen's views into a SubooShareOTPFragment and routes clicks on the resend
 * text to tvResendOtpClick, reversing both on unbind. All seven lookups are required, so a layout
 * missing any of them fails in the constructor. unbind may run only once.
 */
package mm.cws.telenor.app.mvp.view.home.suboo_share;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class SubooShareOTPFragment_ViewBinding implements Unbinder {
  private SubooShareOTPFragment target;

  private View tvResendOtpView;

  public SubooShareOTPFragment_ViewBinding(final SubooShareOTPFragment fragment, View source) {
    this.target = fragment;

    fragment.tvOtpSent = Utils.findRequiredViewAsType(source, R.id.tvOtpSent, "field 'tvOtpSent'", TextView.class);
    fragment.tvDontGetOtp = Utils.findRequiredViewAsType(source, R.id.tvDontGetOtp, "field 'tvDontGetOtp'", TextView.class);
    View view;
    // One lookup feeds both the tvResendOtp field and the debounced resend listener, which is kept
    // in tvResendOtpView for unbind.
    view = Utils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'tvResendOtpClick'");
    fragment.tvResendOtp = Utils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    tvResendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.tvResendOtpClick();
      }
    });
    fragment.etOtp1 = Utils.findRequiredViewAsType(source, R.id.etOtp1, "field 'etOtp1'", EditText.class);
    fragment.etOtp2 = Utils.findRequiredViewAsType(source, R.id.etOtp2, "field 'etOtp2'", EditText.class);
    fragment.etOtp3 = Utils.findRequiredViewAsType(source, R.id.etOtp3, "field 'etOtp3'", EditText.class);
    fragment.etOtp4 = Utils.findRequiredViewAsType(source, R.id.etOtp4, "field 'etOtp4'", EditText.class);
  }

  @Override
  public void unbind() {
    SubooShareOTPFragment target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtpSent = null;
    target.tvDontGetOtp = null;
    target.tvResendOtp = null;
    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvResendOtpView.setOnClickListener(null);
    tvResendOtpView = null;
  }
}
