/*
 * Exposes one page's web view and progress bar inside a FrameLayout root. inflate creates the
 * layout and calls bind. bind requires both views and throws through missing, naming the id, if
 * either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_cinema_web_view (CinemaWebViewFragment): a Sports or Clips tab's page. */
public final class FragmentCinemaWebViewBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;
  public final android.webkit.WebView wvPageLoader;
  public final android.widget.ProgressBar progressBar;
  public final android.widget.FrameLayout container;

  private FragmentCinemaWebViewBinding(android.widget.FrameLayout rootView, android.webkit.WebView wvPageLoader,
      android.widget.ProgressBar progressBar, android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.wvPageLoader = wvPageLoader;
    this.progressBar = progressBar;
    this.container = container;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCinemaWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinema_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * container is not looked up: it is the same FrameLayout as the root, so both fields refer to
   * one object. The web view is checked first, so if both views are missing the message names
   * wvPageLoader.
   */
  public static FragmentCinemaWebViewBinding bind(View rootView) {
    android.webkit.WebView wvPageLoader = rootView.findViewById(R.id.wvPageLoader);
    if (wvPageLoader == null) throw missing(rootView, R.id.wvPageLoader);
    android.widget.ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) throw missing(rootView, R.id.progressBar);
    return new FragmentCinemaWebViewBinding((android.widget.FrameLayout) rootView, wvPageLoader, progressBar,
        (android.widget.FrameLayout) rootView);
  }

  /**
   * Returns the exception instead of throwing it, so each call site ends its branch with throw.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
