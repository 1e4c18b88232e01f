/*
 * Binds ShopPostpaidFragment's rvList to the RecyclerView with id rvList, throwing if it is
 * missing or of another type; unbind nulls that field once and throws IllegalStateException on a
 * repeat call.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class ShopPostpaidFragment_ViewBinding implements Unbinder {
  private ShopPostpaidFragment target;

  public ShopPostpaidFragment_ViewBinding(ShopPostpaidFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopPostpaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
