/*
 * A view binding whose layout root is itself the fragment container, so getRoot and
 * fragmentContainer return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for item_view_banner_cinema_vod: the cards row's fragment container. */
public final class BannerBinding implements ViewBinding {
  private final androidx.fragment.app.FragmentContainerView rootView;
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  private BannerBinding(androidx.fragment.app.FragmentContainerView rootView, androidx.fragment.app.FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public androidx.fragment.app.FragmentContainerView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no layout params from a
   * container.
   */
  public static BannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when attachToParent is true. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_banner_cinema_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerBinding bind(View rootView) {
    // bind casts the given view to FragmentContainerView for both fields. Any other view type
    // throws ClassCastException.
    return new BannerBinding((androidx.fragment.app.FragmentContainerView) rootView, (androidx.fragment.app.FragmentContainerView) rootView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
