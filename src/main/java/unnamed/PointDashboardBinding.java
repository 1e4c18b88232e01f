/*
 * Binds a FrameLayout-rooted layout that holds two ComposeViews and one FragmentContainerView.
 * inflate creates the tree from fragment_point_dashboard and passes it to bind. bind looks up the
 * three children in order and throws with the resource name of the first one missing. Otherwise it
 * stores all three through the private constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

public final class PointDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private PointDashboardBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeBottom,
      @NonNull ComposeView composeTop, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.composeBottom = composeBottom;
    this.composeTop = composeTop;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a real parent still gives the root layout params from parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_point_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return; id then still holds the failed id, which the throw
    // below turns into a resource name.
    missingId: {
      id = R.id.composeViewBottom;
      ComposeView composeBottom = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.composeViewTop;
      ComposeView composeTop = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here
      // even when all three children were found.
      return new PointDashboardBinding((FrameLayout) rootView, composeBottom, composeTop,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
