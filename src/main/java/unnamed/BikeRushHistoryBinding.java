/*
 * Binds the Bike Rush history layout to its custom toolbar, its list and its load-more progress
 * bar. Callers get a binding through inflate or bind; bind checks all three children and fails
 * with the name of the first absent one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import mm.cws.telenor.app.widgets.BikeRushToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_bike_rush_history: the toolbar, the wins list and its load-more bar. */
public final class BikeRushHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BikeRushToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadMoreBar;

  private BikeRushHistoryBinding(@NonNull View rootView, @NonNull BikeRushToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadMoreBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.loadMoreBar = loadMoreBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeRushHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeRushHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with attachToParent false, so no parent is touched on
    // that path.
    View root = inflater.inflate(R.layout.fragment_bike_rush_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeRushHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The found view is cast to BikeRushToolbar through the generic return type, so a view of
      // another class under this ID fails with a cast error rather than the missing-view
      // exception.
      BikeRushToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.load_more_bar;
      ProgressBar loadMoreBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBar == null) {
        break missingId;
      }
      // Each argument is known to be non-null here, since every lookup above either succeeded or
      // left the block.
      return new BikeRushHistoryBinding(rootView, toolbar, recyclerView, loadMoreBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
