/*
 * Exposes the terms screen's BikeRushToolbar and web view. Both inflate overloads end in bind,
 * which finds the two children under the root and throws, naming the id, if either one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import mm.cws.telenor.app.widgets.BikeRushToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_bike_rush_tnc: the toolbar and the terms' web view. */
public final class FragmentBikeRushTncBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BikeRushToolbar backPressView;

  @NonNull
  public final WebView webView;

  private FragmentBikeRushTncBinding(@NonNull View rootView, @NonNull BikeRushToolbar backPressView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backPressView = backPressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static FragmentBikeRushTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikeRushTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bike_rush_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikeRushTncBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If back_press_view is found but web_view is not, the break
    // leaves id at web_view and the message names it.
    int id;
    missingId: {
      id = R.id.back_press_view;
      BikeRushToolbar backPressView = ViewBindings.findChildViewById(rootView, id);
      if (backPressView == null) {
        break missingId;
      }
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new FragmentBikeRushTncBinding(rootView, backPressView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
