/*
 * Binds FragmentSpinWinV2TandC's single text field to the tvTermsAndCondition view through
 * ViewBindingUtils. unbind clears that field and the stored target, and throws if it is called a
 * second time.
 */
package mm.cws.telenor.app.mvp.view.spin_and_win_v2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ViewBindingUtils;

public class FragmentSpinWinV2TandC_ViewBinding implements Unbinder {
  private FragmentSpinWinV2TandC target;

  public FragmentSpinWinV2TandC_ViewBinding(FragmentSpinWinV2TandC target, View source) {
    this.target = target;

    target.tvTermsAndCondition = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvTermsAndCondition, "field 'tvTermsAndCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentSpinWinV2TandC target = this.target;
    // Binding can be cleared only once; the target is nulled before the field so a repeat call
    // fails at the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermsAndCondition = null;
  }
}
