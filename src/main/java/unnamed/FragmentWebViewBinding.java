/*
 * Binds a layout whose RelativeLayout root holds a full-screen FrameLayout, a ProgressBar and a
 * WebView. inflate creates the view and calls bind, which looks each child up by id and throws a
 * NullPointerException naming the first missing one.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class FragmentWebViewBinding implements ViewBinding {
  private final RelativeLayout root;

  public final FrameLayout fullscreenContainer;

  public final ProgressBar progressBar;

  public final WebView webView;

  private FragmentWebViewBinding(RelativeLayout root, FrameLayout fullscreenContainer,
      ProgressBar progressBar, WebView webView) {
    this.root = root;
    this.fullscreenContainer = fullscreenContainer;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static FragmentWebViewBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block leaves the missing view's id for
    // the message.
    missingId: {
      id = ResourceIds.fullscreenContainer;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs that root type.
      return new FragmentWebViewBinding((RelativeLayout) rootView, fullscreenContainer, progressBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching so bind gets the new root, then added by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds3.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
