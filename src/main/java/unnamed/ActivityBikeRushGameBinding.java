/*
 * Wraps the inflated game screen. Its only looked-up child is the included content layout, which
 * is bound through its own binding, so the game's navigation host is reached through
 * contentLayout. Both inflate overloads end in bind, which throws instead of returning a partial
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for activity_bike_rush_game: the game's content (its navigation host). */
public final class ActivityBikeRushGameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutBikeRushContentBinding contentLayout;

  private ActivityBikeRushGameBinding(@NonNull View rootView, @NonNull LayoutBikeRushContentBinding contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeRushGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeRushGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned root is the layout's own view, which
    // bind needs, and not the parent. Attaching it afterwards gives the same tree. A true flag
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_bike_rush_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeRushGameBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only path to the exception below, which names
    // content_layout by its resource name.
    missingId: {
      id = R.id.content_layout;
      View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }
      LayoutBikeRushContentBinding contentLayout = LayoutBikeRushContentBinding.bind(contentLayoutView);
      return new ActivityBikeRushGameBinding(rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
