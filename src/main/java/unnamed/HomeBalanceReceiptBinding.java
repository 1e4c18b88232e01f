/*
 * Binds a receipt's views from an already inflated root: the points layout and the amount, points,
 * service charge, tax, total and transfer type texts. bind checks each view in turn and constructs
 * the binding only after all seven are found. Because the constructor is private, every field of a
 * built binding holds a view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of data_suboo_receipt. */
public final class HomeBalanceReceiptBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout layoutPoints;
  public final TextView tvAmount;
  public final TextView tvPoints;
  public final TextView tvServiceCharge;
  public final TextView tvTaxText;
  public final TextView tvTotal;
  public final TextView tvTransferType;

  private HomeBalanceReceiptBinding(LinearLayout rootView, LinearLayout layoutPoints, TextView tvAmount, TextView tvPoints, TextView tvServiceCharge, TextView tvTaxText, TextView tvTotal, TextView tvTransferType) {
    this.rootView = rootView;
    this.layoutPoints = layoutPoints;
    this.tvAmount = tvAmount;
    this.tvPoints = tvPoints;
    this.tvServiceCharge = tvServiceCharge;
    this.tvTaxText = tvTaxText;
    this.tvTotal = tvTotal;
    this.tvTransferType = tvTransferType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** A missing view throws, naming its id. */
  public static HomeBalanceReceiptBinding bind(View rootView) {
    // id always holds the id being looked up, so the code after the block can name whichever
    // lookup failed.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the throw below, skipping
    // the rest. The first missing view is therefore the one reported.
    missingId: {
      id = R.id.layoutPoints;
      // findChildViewById searches below the root but never matches the root itself. It finds
      // nothing when the root is not a ViewGroup, and the first id is then reported as missing.
      LinearLayout layoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoints == null) {
        break missingId;
      }
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }
      id = R.id.tvServiceCharge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }
      id = R.id.tvTaxText;
      TextView tvTaxText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxText == null) {
        break missingId;
      }
      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }
      id = R.id.tvTransferType;
      TextView tvTransferType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferType == null) {
        break missingId;
      }
      // The root is cast only after every child is found, so a root of the wrong type throws
      // ClassCastException here.
      return new HomeBalanceReceiptBinding((LinearLayout) rootView, layoutPoints, tvAmount, tvPoints, tvServiceCharge, tvTaxText, tvTotal, tvTransferType);
    }
    // For example, a layout lacking tvTotal throws with that id's full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
