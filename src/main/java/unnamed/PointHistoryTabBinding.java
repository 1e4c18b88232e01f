/*
 * Binds fragment_point_history_tab: a no-data text, the history list, and a redeem frame with its
 * button, all under a LinearLayout root. bind looks up the four views in a fixed order and stops
 * at the first missing one, throwing a NullPointerException with that view's resource name. The
 * binding is built only when all four views are found. inflate never attaches during inflation and
 * adds the root to the parent itself when attachToParent is true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_point_history_tab: one tab of the point history (PointHistoryTabFragment). */
public final class PointHistoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final FrameLayout layoutRedeem;

  @NonNull
  public final Button btnRedeem;

  private PointHistoryTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoDataFound, @NonNull RecyclerView rvHistory, @NonNull FrameLayout layoutRedeem, @NonNull Button btnRedeem) {
    this.rootView = rootView;
    this.tvNoDataFound = tvNoDataFound;
    this.rvHistory = rvHistory;
    this.layoutRedeem = layoutRedeem;
    this.btnRedeem = btnRedeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointHistoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point_history_tab, parent, false);
    if (attachToParent) {
      // The parent is marked nullable but is used here, so a caller passing true must also pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointHistoryTabBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both rvHistory and btnRedeem are missing,
    // the block is left at rvHistory, so only that name appears in the message.
    missingId: {
      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }
      id = R.id.layoutRedeem;
      FrameLayout layoutRedeem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeem == null) {
        break missingId;
      }
      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of any other type fails with a
      // ClassCastException.
      return new PointHistoryTabBinding((LinearLayout) rootView, tvNoDataFound, rvHistory, layoutRedeem, btnRedeem);
    }
    // This is reached only through a break, and at that point id holds the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
