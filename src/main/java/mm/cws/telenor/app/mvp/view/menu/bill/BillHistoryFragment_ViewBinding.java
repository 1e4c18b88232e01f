/*
 * Binds the bill history screen's list and empty-state view into the fragment and clears both on
 * unbind. No click listeners are attached, so unbinding only nulls the fields and rejects a second
 * call.
 */
package mm.cws.telenor.app.mvp.view.menu.bill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import bindings.ViewBindingUtils;

public class BillHistoryFragment_ViewBinding implements Unbinder {
  private BillHistoryFragment target;

  public BillHistoryFragment_ViewBinding(BillHistoryFragment target, View source) {
    this.target = target;

    target.rvList = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    // This lookup passes no class argument, so the field receives a plain View.
    target.appPacksEmpty = ViewBindingUtils.findRequiredView(source, R.ViewIds.appPacksEmpty, "field 'appPacksEmpty'");
  }

  @Override
  public void unbind() {
    BillHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.appPacksEmpty = null;
  }
}
