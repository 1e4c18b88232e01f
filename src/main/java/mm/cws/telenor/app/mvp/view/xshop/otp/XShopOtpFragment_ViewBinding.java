/*
 * Looks up an OTP screen's text and four input views in a source view, stores them in the
 * fragment's fields, and routes clicks on the resend view to the fragment's tvResendOtpClick.
 * Unbind then clears those fields and detaches the listener. Binding happens in the constructor,
 * and unbind works only once, because a second call finds target already null and throws.
 */
package mm.cws.telenor.app.mvp.view.xshop.otp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class XShopOtpFragment_ViewBinding implements Unbinder {
  private XShopOtpFragment target;
  
  /**
   * Kept so unbind can still reach the clicked view after the fragment's tvResendOtp field is
   * cleared.
   */
  private View resendOtpView;
  
  public XShopOtpFragment_ViewBinding(final XShopOtpFragment target, View source) {
    this.target = target;
    target.tvOtpSent = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvOtpSent, "field 'tvOtpSent'", TextView.class);
    target.tvDontGetOtp = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvDontGetOtp, "field 'tvDontGetOtp'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so its description names both uses.
    target.tvResendOtp = ViewBindingUtils.castView((view = ViewBindingUtils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'tvResendOtpClick'")), R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    resendOtpView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvResendOtpClick();
      }
    });
    target.etOtp1 = ViewBindingUtils.findRequiredViewAsType(source, R.id.etOtp1, "field 'etOtp1'", EditText.class);
    target.etOtp2 = ViewBindingUtils.findRequiredViewAsType(source, R.id.etOtp2, "field 'etOtp2'", EditText.class);
    target.etOtp3 = ViewBindingUtils.findRequiredViewAsType(source, R.id.etOtp3, "field 'etOtp3'", EditText.class);
    target.etOtp4 = ViewBindingUtils.findRequiredViewAsType(source, R.id.etOtp4, "field 'etOtp4'", EditText.class);
  }
  
  @Override
  public void unbind() {
    XShopOtpFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // Nulling target first is what makes any later unbind call throw.
    this.target = null;
    target.tvOtpSent = null;
    target.tvDontGetOtp = null;
    target.tvResendOtp = null;
    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;
    // Detaching the listener stops later clicks from calling into the fragment.
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
  }
}
