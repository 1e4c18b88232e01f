/*
 * Holds the SIM registration pager layout's views, found once by id when bind is called on an
 * inflated root, with the app bar wrapped in its own binding.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_sim_reg_view_pager: the app bar, the tabs and their pager. */
public final class SimRegViewPagerBinding implements ViewBinding {
    private final View rootView;
    public final AppBarBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private SimRegViewPagerBinding(View rootView) {
        this.rootView = rootView;
        this.toolbarLayout = AppBarBinding.bind(rootView.findViewById(R.id.toolbarLayout));
        // These lookups are not checked, so a tab layout or pager that the root lacks is left null
        // instead of throwing.
        this.tabLayout = rootView.findViewById(ResourceIds.tabLayout);
        this.viewPager = rootView.findViewById(ResourceIds.viewPager);
    }

    public static SimRegViewPagerBinding bind(View view) {
        return new SimRegViewPagerBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
