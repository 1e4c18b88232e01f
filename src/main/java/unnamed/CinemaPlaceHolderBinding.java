/*
 * Inflates the cinema_place_holder layout and keeps its root FrameLayout, the only view this
 * binding exposes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for cinema_place_holder (CinemaPlaceHolderFragment): an empty page. */
public final class CinemaPlaceHolderBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  private CinemaPlaceHolderBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static CinemaPlaceHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which the FrameLayout cast below relies on.
    View root = inflater.inflate(R.layout.cinema_place_holder, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CinemaPlaceHolderBinding((android.widget.FrameLayout) root);
  }
}
