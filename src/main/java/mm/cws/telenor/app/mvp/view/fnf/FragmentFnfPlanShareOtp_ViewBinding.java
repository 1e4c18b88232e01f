/*
 * Looks up the OTP screen's sent-message text, countdown text, resend link and four entry boxes in
 * the inflated view, assigns them to the fragment and routes resend clicks to tvResendOtpClick.
 * unbind reverses all of this.
 */
package mm.cws.telenor.app.mvp.view.fnf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentFnfPlanShareOtp_ViewBinding implements Unbinder {
  private FragmentFnfPlanShareOtp target;

  private View viewTvResendOtp;

  public FragmentFnfPlanShareOtp_ViewBinding(final FragmentFnfPlanShareOtp target, View source) {
    this.target = target;

    target.tvOtpSent = Utils.findRequiredViewAsType(source, R.id.tvOtpSent, "field 'tvOtpSent'", TextView.class);
    target.tvDontGetOtp = Utils.findRequiredViewAsType(source, R.id.tvDontGetOtp, "field 'tvDontGetOtp'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'tvResendOtpClick'");
    target.tvResendOtp = Utils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    // The resend view is kept separately so unbind can still remove its click listener after the
    // fragment field is cleared.
    viewTvResendOtp = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one
    // through to tvResendOtpClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvResendOtpClick();
      }
    });
    target.etOtp1 = Utils.findRequiredViewAsType(source, R.id.etOtp1, "field 'etOtp1'", EditText.class);
    target.etOtp2 = Utils.findRequiredViewAsType(source, R.id.etOtp2, "field 'etOtp2'", EditText.class);
    target.etOtp3 = Utils.findRequiredViewAsType(source, R.id.etOtp3, "field 'etOtp3'", EditText.class);
    target.etOtp4 = Utils.findRequiredViewAsType(source, R.id.etOtp4, "field 'etOtp4'", EditText.class);
  }

  @Override
  public void unbind() {
    FragmentFnfPlanShareOtp target = this.target;
    // A second unbind fails here, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtpSent = null;
    target.tvDontGetOtp = null;
    target.tvResendOtp = null;
    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;

    // Clearing the listener releases the fragment reference that the anonymous listener holds.
    viewTvResendOtp.setOnClickListener(null);
    viewTvResendOtp = null;
  }
}
