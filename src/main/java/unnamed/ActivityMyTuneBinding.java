/*
 * Holds the views of a layout rooted at a LinearLayout: a toolbar binding, a fragment container
 * and a progress-overlay binding. Both inflate overloads end in bind, which looks up each required
 * child by ID in turn and builds the nested bindings from the toolbar and progress views. If any
 * child is absent, bind throws with the missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for activity_my_tune: the app bar, the nav_mytune host and the progress overlay. */
public final class ActivityMyTuneBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final NotificationToolbarBinding appBar;
  public final FragmentContainerView navHostFragment;
  public final LayoutProgressBinding frameContainer;

  private ActivityMyTuneBinding(LinearLayout rootView, NotificationToolbarBinding appBar,
      FragmentContainerView navHostFragment, LayoutProgressBinding frameContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.navHostFragment = navHostFragment;
    this.frameContainer = frameContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyTuneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyTuneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always gets
    // the layout's own root. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(LayoutIds3.activity_my_tune, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyTuneBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves the first missing view's ID for the exception message.
    missingId: {
      id = ResourceIds.appBarLayout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = ResourceIds.nav_host_fragment;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }
      id = R.id.frameContainer;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      // Reached only when all three views were found. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMyTuneBinding((LinearLayout) rootView, NotificationToolbarBinding.bind(appBar),
          navHost, LayoutProgressBinding.bind(frame));
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
