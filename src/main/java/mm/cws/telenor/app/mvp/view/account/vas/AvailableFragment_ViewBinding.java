/*
 * Binds the options RecyclerView from the inflated layout into AvailableFragment's field, and
 * unbind clears that field again. A second unbind throws, because target is nulled on the first.
 */
package mm.cws.telenor.app.mvp.view.account.vas;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.Utils;

public class AvailableFragment_ViewBinding implements Unbinder {
  private AvailableFragment target;

  public AvailableFragment_ViewBinding(final AvailableFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or it is not a RecyclerView.
    target.recyclerViewDatOptions = Utils.findRequiredViewAsType(source, R.id.recyclerViewDatOptions, "field 'recyclerViewDatOptions'", RecyclerView.class);

  }

  @Override
  public void unbind() {
    final AvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDatOptions = null;
  }
}
