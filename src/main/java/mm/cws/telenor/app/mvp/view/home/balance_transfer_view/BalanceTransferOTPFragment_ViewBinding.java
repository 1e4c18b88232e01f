/*
 * Binds an OTP entry screen for balance transfer onto a BalanceTransferOTPFragment: two labels, a
 * resend view and four EditText fields, etOtp1 to etOtp4. Clicks on the resend view go to
 * tvResendOtpClick. Every lookup is a required one, and only the resend view carries a listener,
 * so unbind nulls all seven fields and detaches that single listener.
 */
package mm.cws.telenor.app.mvp.view.home.balance_transfer_view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ClickListener;
import w4.ViewBindingUtils;

public class BalanceTransferOTPFragment_ViewBinding implements Unbinder {
  private BalanceTransferOTPFragment target;

  /**
   * Held only so unbind can remove the resend listener; it is non-null after construction because
   * the constructor already called setOnClickListener on it.
   */
  private View tvResendOtpView;

  public BalanceTransferOTPFragment_ViewBinding(final BalanceTransferOTPFragment target,
      View source) {
    this.target = target;

    target.tvOtpSent = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvOtpSent, "field 'tvOtpSent'", TextView.class);
    target.tvDontGetOtp = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvDontGetOtp, "field 'tvDontGetOtp'", TextView.class);
    // One lookup serves two roles: the view is stored as the tvResendOtp field and is also the
    // click source.
    View tempView0 = ViewBindingUtils.findRequiredView(source, R.ViewIds.tvResendOtp, "field 'tvResendOtp' and method 'tvResendOtpClick'");
    target.tvResendOtp = ViewBindingUtils.castView(tempView0, R.ViewIds.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    tvResendOtpView = tempView0;
    tempView0.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvResendOtpClick();
      }
    });
    target.etOtp1 = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.etOtp1, "field 'etOtp1'", EditText.class);
    target.etOtp2 = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.etOtp2, "field 'etOtp2'", EditText.class);
    target.etOtp3 = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.etOtp3, "field 'etOtp3'", EditText.class);
    target.etOtp4 = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.etOtp4, "field 'etOtp4'", EditText.class);
  }

  @Override
  public void unbind() {
    BalanceTransferOTPFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes a second unbind throw at the check above.
    this.target = null;
    target.tvOtpSent = null;
    target.tvDontGetOtp = null;
    target.tvResendOtp = null;
    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;
    tvResendOtpView.setOnClickListener(null);
    tvResendOtpView = null;
  }
}
