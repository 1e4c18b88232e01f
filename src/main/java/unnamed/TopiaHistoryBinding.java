/*
 * View binding for a history screen with a ConstraintLayout root holding a toolbar, a load-more
 * progress bar and a RecyclerView. inflate inflates without attaching and adds the root to the
 * parent only on request. bind looks up the three children by id in a fixed order and builds the
 * binding only when all three are found, throwing otherwise.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import mm.cws.telenor.app.widgets.TopiaToolbar;

public final class TopiaHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopiaToolbar toolbar;

  @NonNull
  public final ContentLoadingProgressBar loadMoreBar;

  @NonNull
  public final RecyclerView recyclerView;

  private TopiaHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TopiaToolbar toolbar,
      @NonNull ContentLoadingProgressBar loadMoreBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loadMoreBar = loadMoreBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopiaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds3.fragment_topia_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopiaHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = ResourceIds.layoutTop;
      TopiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.load_more_bar;
      ContentLoadingProgressBar loadMoreBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBar == null) {
        break missingId;
      }

      id = ResourceIds.rvHistory;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with a ClassCastException.
      return new TopiaHistoryBinding((ConstraintLayout) rootView, toolbar, loadMoreBar,
          recyclerView);
    }
    // For example, if the progress bar is absent, id still holds load_more_bar and the message
    // reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
