/*
 * View binding for a terms screen whose root is a CoordinatorLayout holding an app bar, a toolbar
 * and a WebView. The constructor finds the child views once, and setTermsUrl then stores its
 * argument and refreshes the WebView from it.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the fragment_game_golden_farm_terms layout. setTermsUrl loads the terms into the web
 * view as HTML over a transparent background; null hides the web view.
 */
public class GoldenFarmTermsBinding implements ViewBinding {
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final CoordinatorLayout coordinator;
   /**
    * Set through setTermsUrl. It may be null.
    */
   protected String mTermsUrl;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final WebView webView;

   protected GoldenFarmTermsBinding(View root) {
      // The root must be a CoordinatorLayout, or this cast throws ClassCastException; findViewById
      // returns null for an ID the layout lacks.
      this.coordinator = (CoordinatorLayout) root;
      this.appBar = root.findViewById(R.id.app_bar_layout);
      this.toolbar = root.findViewById(R.id.toolbar);
      this.webView = root.findViewById(R.id.webView);
   }

   @NonNull
   @Override
   public View getRoot() {
      return coordinator;
   }

   @NonNull
   public static GoldenFarmTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      View view = inflater.inflate(LayoutIds3.fragment_game_golden_farm_terms, root, false);
      // The view is inflated unattached and added only when attachToRoot is set and root exists,
      // so a null root just yields an unattached binding.
      if (attachToRoot && root != null) root.addView(view);
      return new GoldenFarmTermsBinding(view);
   }

   @Nullable
   public String getTermsUrl() {
      return mTermsUrl;
   }

   public void setTermsUrl(@Nullable String termsUrl) {
      mTermsUrl = termsUrl;
      webView.setBackgroundColor(Color.TRANSPARENT);
      webView.setVisibility(termsUrl == null ? View.GONE : View.VISIBLE);
      // The string is passed as the page content itself, not loaded as an address, and with a null
      // base URL WebView uses about:blank as the base.
      if (termsUrl != null) webView.loadDataWithBaseURL(null, termsUrl, "text/html", "utf-8", null);
   }
}
