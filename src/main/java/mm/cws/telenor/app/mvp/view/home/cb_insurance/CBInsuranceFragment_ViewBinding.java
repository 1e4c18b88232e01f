/*
 * Binds an image, five text views and a proceed button from the insurance screen onto a
 * CBInsuranceFragment, and clears them in unbind. Unlike the other bindings here, it attaches no
 * click listeners. The constructor's target parameter therefore need not be final, and unbind only
 * has fields to clear. All seven views come from required lookups.
 */
package mm.cws.telenor.app.mvp.view.home.cb_insurance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ViewBindingUtils;

public class CBInsuranceFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared, and a further unbind
   * throws.
   */
  private CBInsuranceFragment target;

  public CBInsuranceFragment_ViewBinding(CBInsuranceFragment target, View source) {
    this.target = target;

    target.imgTop = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.imgTop, "field 'imgTop'", ImageView.class);
    target.tvTitleActive = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvTitleActive, "field 'tvTitleActive'", TextView.class);
    target.tvInActiveDesc = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvInActiveDesc, "field 'tvInActiveDesc'", TextView.class);
    target.tvPolicyName = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvPolicyName, "field 'tvPolicyName'", TextView.class);
    target.tvCoverdLifeInsurance = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvCoverdLifeInsurance, "field 'tvCoverdLifeInsurance'", TextView.class);
    target.tvValidity = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvValidity, "field 'tvValidity'", TextView.class);
    target.btnProceed = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.btnProceed, "field 'btnProceed'", Button.class);
  }

  @Override
  public void unbind() {
    CBInsuranceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, which is what lets the check above catch a repeated
    // call.
    this.target = null;
    // After these assignments the fragment keeps no references to the bound views.
    target.imgTop = null;
    target.tvTitleActive = null;
    target.tvInActiveDesc = null;
    target.tvPolicyName = null;
    target.tvCoverdLifeInsurance = null;
    target.tvValidity = null;
    target.btnProceed = null;
  }
}
