/*
 * Holds the seasonal-winners layout's toolbar, tab strip and pager as fields, once bind has found
 * each of them under the root. inflate inflates the layout unattached, adds it to the parent only
 * when asked, then binds. bind throws a NullPointerException that names the first ID it cannot
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import mm.cws.telenor.app.widgets.BikeRushToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_bike_rush_seasonal_winners: the toolbar, a tab per season and their pages. */
public final class BikeRushSeasonalWinnersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BikeRushToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: bind is the only path that builds an instance, and it does so only with all three
   * views non-null.
   */
  private BikeRushSeasonalWinnersBinding(@NonNull View rootView, @NonNull BikeRushToolbar toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeRushSeasonalWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller adds the returned root wherever it needs
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeRushSeasonalWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not given the root here; it is added afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_bike_rush_seasonal_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeRushSeasonalWinnersBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run toolbar, tab_layout, view_pager. A failure at any step leaves id on that
    // view, so a layout without view_pager, for example, reports that ID.
    missingId: {
      id = R.id.toolbar;
      BikeRushToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when every one of the three lookups has succeeded.
      return new BikeRushSeasonalWinnersBinding(rootView, toolbar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
