/*
 * Wraps the fragment_cinema_details_navigator_dialog layout, whose root must be a FrameLayout. No
 * child view is exposed, and bind only casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_cinema_details_navigator_dialog: a spinner while the title loads. */
public final class CinemaDetailsNavigatorBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  private CinemaDetailsNavigatorBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root itself.
   */
  public static CinemaDetailsNavigatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static CinemaDetailsNavigatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinema_details_navigator_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CinemaDetailsNavigatorBinding bind(View rootView) {
    // No child lookups are made, so the only failure here is a ClassCastException when the root is
    // not a FrameLayout.
    return new CinemaDetailsNavigatorBinding((android.widget.FrameLayout) rootView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
