/*
 * Inflates the star rewards layout and binds its TabLayout and ViewPager2 into a holder whose root
 * is a ConstraintLayout. inflate creates and optionally attaches the tree. bind looks up each
 * required child in turn and throws a NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutStarRewardsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TabLayout tabLayoutStarReward;

  public final ViewPager2 vpStarRewards;

  private TabLayoutStarRewardsBinding(ConstraintLayout rootView, TabLayout tabLayoutStarReward,
      ViewPager2 vpStarRewards) {
    this.rootView = rootView;
    this.tabLayoutStarReward = tabLayoutStarReward;
    this.vpStarRewards = vpStarRewards;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TabLayoutStarRewardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so root is this layout's view and bind
    // searches inside it rather than inside parent.
    View root = inflater.inflate(LayoutIds3.fragment_star_rewards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabLayoutStarRewardsBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view for the error
    // message.
    missingId: {
      id = ResourceIds.tabLayoutStarReward;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.vpStarRewards;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new TabLayoutStarRewardsBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
