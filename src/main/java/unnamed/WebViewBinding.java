/*
 * Binds the provider-page layout's views by id so a screen can reach its web view and progress bar
 * as fields. A screen calls inflate, or calls bind on a view it already holds. bind looks up each
 * required view and throws, naming the missing id's resource, when one is absent. The root view
 * serves as both rootView and frameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_cinema_vod_webview: a provider's page. */
public final class WebViewBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;
  public final android.webkit.WebView webview;
  public final android.widget.ProgressBar progressBar;
  public final android.widget.FrameLayout frameLayout;

  private WebViewBinding(android.widget.FrameLayout rootView, android.webkit.WebView webview, android.widget.ProgressBar progressBar, android.widget.FrameLayout frameLayout) {
    this.rootView = rootView;
    this.webview = webview;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the
    // inflated root itself rather than the parent; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cinema_vod_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    android.webkit.WebView webview = rootView.findViewById(R.id.webview);
    if (webview == null) throw missing(rootView, R.id.webview);
    android.widget.ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) throw missing(rootView, R.id.progressBar);
    // The root is cast to FrameLayout twice, once for getRoot and once for frameLayout, so a
    // layout whose root is another kind of view throws a ClassCastException here.
    return new WebViewBinding((android.widget.FrameLayout) rootView, webview, progressBar, (android.widget.FrameLayout) rootView);
  }

  /**
   * Builds the exception rather than throwing it, so the caller's throw keeps the stack pointing
   * at bind.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
