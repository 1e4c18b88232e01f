/*
 * Inflates or binds the layout that holds the Bike Rush navigation container, keeping the root and
 * that container. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the id when the container is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for layout_bike_rush_content: the Bike Rush game's navigation host. */
public final class LayoutBikeRushContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fcvBikeRushNavContainer;

  private LayoutBikeRushContentBinding(@NonNull View rootView, @NonNull View fcvBikeRushNavContainer) {
    this.rootView = rootView;
    this.fcvBikeRushNavContainer = fcvBikeRushNavContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikeRushContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are ignored by the inflater. Passing false
    // keeps addView from ever being reached with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikeRushContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bike_rush_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikeRushContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fcv_bike_rush_nav_container;
      View fcvBikeRushNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvBikeRushNavContainer == null) {
        break missingId;
      }
      // The root is kept as a View with no cast, so any root view type binds.
      return new LayoutBikeRushContentBinding(rootView, fcvBikeRushNavContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
