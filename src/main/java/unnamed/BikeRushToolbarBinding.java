/*
 * Finds the back button and title inside a toolbar into which the toolbar layout has been
 * inflated. The layout is a merge layout, so its views become direct children of the given parent,
 * and the parent itself serves as this binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for view_bike_rush_toolbar, merged into BikeRushToolbar: its back button and title. */
public final class BikeRushToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  private BikeRushToolbarBinding(@NonNull View rootView, @NonNull ImageView backButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into [parent] (the toolbar). */
  @NonNull
  public static BikeRushToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating with a non-null parent attaches the merged views to it, which a merge layout
    // requires, since it cannot be inflated on its own.
    inflater.inflate(R.layout.view_bike_rush_toolbar, parent);
    // bind searches the parent, because that is where the merged children now live.
    return bind(parent);
  }

  @NonNull
  public static BikeRushToolbarBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id follows the current lookup so the exception after the block
    // names the missing view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new BikeRushToolbarBinding(rootView, backButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
