/*
 * Inflates fragment_cinema_vod, whose root FrameLayout is itself the container the picked
 * provider's content goes into; no child views are looked up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_cinema_vod: the container of the picked provider's list or page. */
public final class CinemaVodBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;
  public final android.widget.FrameLayout containerVod;

  private CinemaVodBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout containerVod) {
    this.rootView = rootView;
    this.containerVod = containerVod;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes are not applied at inflation.
   */
  public static CinemaVodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always unattached so that the returned view is the layout's root, which bind
   * casts.
   */
  public static CinemaVodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinema_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both fields receive the same view: containerVod is the root itself, so anything added to
   * containerVod is a direct child of the root.
   */
  public static CinemaVodBinding bind(View rootView) {
    return new CinemaVodBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) rootView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
