/*
 * Binding for the postpaid row holder. The constructor looks up the tvPackTitle text view by id in
 * the given source view and keeps it only in a local variable. unbind throws IllegalStateException
 * on every call.
 */
package mm.cws.telenor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ViewBindingUtils;

public class PacksPostpaidListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PacksPostpaidListAdapter$ItemViewHolder_ViewBinding(PacksPostpaidListAdapter$ItemViewHolder target,
      View source) {
    TextView tvPackTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvPackTitle, "field 'tvPackTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
