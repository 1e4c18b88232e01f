/*
 * Wraps the inflated cinema screen and exposes five children as fields. The app bar and progress
 * overlay are included layouts, each bound through its own binding class, while the tab strip,
 * navigation host and bottom bar are plain views. Both inflate overloads end in bind, which checks
 * every child before building anything, so no binding is made with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for activity_cinema: the app bar, the VOD tab strip, the cinema_navigation host, the bottom bar and the progress overlay. */
public final class ActivityCinemaBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final NotificationToolbarBinding appBar;
  public final com.google.android.material.tabs.TabLayout tabLayoutCinemaVod;
  public final androidx.fragment.app.FragmentContainerView navHostFragment;
  public final com.google.android.material.bottomnavigation.BottomNavigationView bnCinemaBottomNav;
  public final LayoutProgressBinding progress;

  private ActivityCinemaBinding(android.widget.LinearLayout rootView, NotificationToolbarBinding appBar, com.google.android.material.tabs.TabLayout tabLayoutCinemaVod, androidx.fragment.app.FragmentContainerView navHostFragment, com.google.android.material.bottomnavigation.BottomNavigationView bnCinemaBottomNav, LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabLayoutCinemaVod = tabLayoutCinemaVod;
    this.navHostFragment = navHostFragment;
    this.bnCinemaBottomNav = bnCinemaBottomNav;
    this.progress = progress;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCinemaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCinemaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root, not the parent, reaches bind. Attaching
    // it afterwards gives the same tree, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCinemaBinding bind(View rootView) {
    // The checks throw at the first missing child, in this order. The app bar is looked up as
    // appBarLayout, so that is the id reported and the id the layout must carry.
    View appBarView = rootView.findViewById(R.id.appBarLayout);
    if (appBarView == null) throw missing(rootView, R.id.appBarLayout);
    com.google.android.material.tabs.TabLayout tabLayoutCinemaVod = rootView.findViewById(R.id.tabLayoutCinemaVod);
    if (tabLayoutCinemaVod == null) throw missing(rootView, R.id.tabLayoutCinemaVod);
    androidx.fragment.app.FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
    if (navHostFragment == null) throw missing(rootView, R.id.nav_host_fragment);
    com.google.android.material.bottomnavigation.BottomNavigationView bnCinemaBottomNav = rootView.findViewById(R.id.bnCinemaBottomNav);
    if (bnCinemaBottomNav == null) throw missing(rootView, R.id.bnCinemaBottomNav);
    View progressView = rootView.findViewById(R.id.progress);
    if (progressView == null) throw missing(rootView, R.id.progress);
    // The root is cast to LinearLayout here, so a layout with another root type fails with a cast
    // error, not the missing-view exception.
    return new ActivityCinemaBinding((android.widget.LinearLayout) rootView, NotificationToolbarBinding.bind(appBarView), tabLayoutCinemaVod, navHostFragment, bnCinemaBottomNav, LayoutProgressBinding.bind(progressView));
  }

  /**
   * The message names the id by its resource name, so a missing view can be traced to its layout
   * entry.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
