/*
 * Binds the views of the activity_web_view layout to typed fields. inflate creates the layout and
 * hands its root to bind, which looks up the app bar, fullscreen container, progress bar and web
 * view by id and casts the root to RelativeLayout. The app bar child is wrapped by
 * NotificationToolbarBinding.bind rather than held as a raw view. A missing child ends bind with a
 * NullPointerException that names its resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class ActivityWebViewBinding2 implements ViewBinding {
   public final NotificationToolbarBinding appBar;
   public final FrameLayout fullscreenContainer;
   public final ProgressBar progressBar;
   private final RelativeLayout rootView;
   public final WebView webview;

   private ActivityWebViewBinding2(RelativeLayout rootView, NotificationToolbarBinding appBar, FrameLayout fullscreenContainer, ProgressBar progressBar, WebView webview) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.fullscreenContainer = fullscreenContainer;
      this.progressBar = progressBar;
      this.webview = webview;
   }

   public static ActivityWebViewBinding2 bind(View view) {
      // id is reassigned before each lookup and later lookups are skipped after a miss, so on
      // failure it still holds the first id that was not found.
      int id = ResourceIds.appBarLayout;
      View appBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (appBarView != null) {
         NotificationToolbarBinding appBar = NotificationToolbarBinding.bind(appBarView);
         id = ResourceIds.fullscreenContainer;
         FrameLayout fullscreenContainer = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (fullscreenContainer != null) {
            id = ResourceIds.progressBar;
            ProgressBar progressBar = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
               id = ResourceIds.webview;
               WebView webview = (WebView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (webview != null) {
                  // Built only when all four lookups succeeded; the cast throws ClassCastException
                  // if the layout root is not a RelativeLayout.
                  return new ActivityWebViewBinding2((RelativeLayout)view, appBar, fullscreenContainer, progressBar, webview);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ActivityWebViewBinding2 inflate(LayoutInflater inflater) {
      // Inflates with no parent and without attaching.
      return inflate(inflater, null, false);
   }

   public static ActivityWebViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach, and attachment happens below through addView,
      // so parent must be non-null when attachToParent is true.
      View view = inflater.inflate(LayoutIds3.activity_web_view, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
