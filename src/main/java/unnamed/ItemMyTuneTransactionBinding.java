/*
 * Wraps one transaction row from item_my_tune_transaction, exposing its title, amount and
 * created-date texts as public fields. A row comes either from inflate, which creates and
 * optionally attaches the view, or from bind on an existing view. Either way, bind checks all
 * three ids before any field is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for item_my_tune_transaction: a caller tunes transaction (title, amount, date). */
public final class ItemMyTuneTransactionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvAmount;
  public final TextView tvCreatedDate;

  private ItemMyTuneTransactionBinding(LinearLayout rootView, TextView tvTitle, TextView tvAmount, TextView tvCreatedDate) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvAmount = tvAmount;
    this.tvCreatedDate = tvCreatedDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyTuneTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_tune_transaction, parent, false);
    // The view was inflated detached and is added by hand here. attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyTuneTransactionBinding bind(View rootView) {
    int id;
    // tvTitle, tvAmount and tvCreatedDate are checked in turn. A missing one jumps past the return
    // and leaves id on it for the exception's resource name.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }
      // The cast needs item_my_tune_transaction's root to be a LinearLayout.
      return new ItemMyTuneTransactionBinding((LinearLayout) rootView, tvTitle, tvAmount, tvCreatedDate);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
