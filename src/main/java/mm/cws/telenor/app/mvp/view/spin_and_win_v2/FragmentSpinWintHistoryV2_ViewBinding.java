/*
 * Binds FragmentSpinWintHistoryV2's RecyclerView field to the recyclerViewDartHistory view through
 * ViewBindingUtils. unbind clears that field and the stored target, and throws if it is called a
 * second time.
 */
package mm.cws.telenor.app.mvp.view.spin_and_win_v2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ViewBindingUtils;

public class FragmentSpinWintHistoryV2_ViewBinding implements Unbinder {
  private FragmentSpinWintHistoryV2 target;

  public FragmentSpinWintHistoryV2_ViewBinding(FragmentSpinWintHistoryV2 target, View source) {
    this.target = target;

    target.recyclerViewDartHistory = ViewBindingUtils.findRequiredViewAsType(source, R.id.recyclerViewDartHistory, "field 'recyclerViewDartHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSpinWintHistoryV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so calling unbind again fails at the check above.
    this.target = null;

    target.recyclerViewDartHistory = null;
  }
}
