/*
 * Binds the levels page layout: two entry views for history and winners, and the levels list.
 * inflate builds the tree; bind looks up each child in the order history, winners, list, and
 * returns the binding only when all three are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_bike_rush_levels: the levels list, history and winners buttons. */
public final class BikeRushLevelsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Kept as a plain View, so the layout may use any view type as the button; only click handling
   * and common View calls apply to it.
   */
  @NonNull
  public final View historyButton;

  @NonNull
  public final View winnersButton;

  @NonNull
  public final RecyclerView levelsRecycler;

  private BikeRushLevelsBinding(@NonNull View rootView, @NonNull View historyButton, @NonNull View winnersButton, @NonNull RecyclerView levelsRecycler) {
    this.rootView = rootView;
    this.historyButton = historyButton;
    this.winnersButton = winnersButton;
    this.levelsRecycler = levelsRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeRushLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeRushLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so its root takes the parent's layout parameters without
    // being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bike_rush_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeRushLevelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_button;
      View historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }
      id = R.id.winners_button;
      View winnersButton = ViewBindings.findChildViewById(rootView, id);
      if (winnersButton == null) {
        break missingId;
      }
      id = R.id.levels_recycler;
      RecyclerView levelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (levelsRecycler == null) {
        break missingId;
      }
      return new BikeRushLevelsBinding(rootView, historyButton, winnersButton, levelsRecycler);
    }
    // Runs only after a break from the block; if levels_recycler alone is missing, the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
