/*
 * Holds the transaction layout's views: a header row, the transactions list and an included
 * empty-state layout, which gets its own nested binding. inflate first inflates the layout without
 * attaching it, adds it to parent only when asked, and then calls bind. bind finds each required
 * child by id and throws a NullPointerException that names the first missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutEmptyViewBinding;

/** Binding for transaction (TransactionFragment): the caller tunes transactions. */
public final class TransactionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout llHeader;
  public final RecyclerView rvTransactions;
  public final LayoutEmptyViewBinding layoutEmpty;

  private TransactionBinding(LinearLayout rootView, LinearLayout llHeader, RecyclerView rvTransactions, LayoutEmptyViewBinding layoutEmpty) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rvTransactions = rvTransactions;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params from parent, while
    // leaving the view detached until the check below.
    View root = inflater.inflate(R.layout.transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransactionBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the view that was
    // not found.
    missingId: {
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }
      id = R.id.layoutEmpty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The included layout's root view is wrapped in its own binding, so its children are reached
      // through layoutEmpty rather than directly.
      LayoutEmptyViewBinding layoutEmpty = LayoutEmptyViewBinding.bind(layoutEmptyView);
      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // here.
      return new TransactionBinding((LinearLayout) rootView, llHeader, rvTransactions, layoutEmpty);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
