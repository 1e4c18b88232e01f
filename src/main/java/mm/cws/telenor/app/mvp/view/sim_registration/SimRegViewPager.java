/*
 * Shows the SIM ownership screen as two tabs, Myanmar nationals and foreigners, with each page a
 * child fragment in a ViewPager. onViewCreated binds the pager, the tab bar and the toolbar title.
 * refresh then builds the adapter, links the tabs to it, adds the tab listener and installs custom
 * tab views, and every setup step returns early when the fragment is detached or has no view.
 * onActivityCreated starts the presenter and sends an analytics event, and when the screen was
 * opened from the loyalty area, removing it adds the loyalty home screen in its place.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.MvpBaseFragment;
import unnamed.Refreshable;
import unnamed.SimRegMyanmarNationalFragment;
import unnamed.ForeignerFragment;
import unnamed.SimRegPresenter;
import unnamed.ColorIds;
import unnamed.LayoutIds3;
import unnamed.ResourceIds;
import unnamed.SimRegViewPagerBinding;
import unnamed.StringResourceIds;
import unnamed.StoreUtilsKt;
import unnamed.FacebookFirebaseTracker;
import unnamed.AppBarBinder;

public class SimRegViewPager extends MvpBaseFragment implements Refreshable {

    /** The loyalty area's home screen, opened by name until that area is in the app. */
    private static final String LOYALTY_HOME = "mm.cws.telenor.app.mvp.view.loyality.LoyaltyHomeFragment";

    /**
     * Read from the arguments in onCreate and checked in onDestroy; it stays false when there are
     * no arguments.
     */
    private boolean fromLoyalty;
    private SimRegViewPagerBinding binding;
    /**
     * Set in onViewCreated and null before it, so refresh and the setup methods need the view to
     * exist.
     */
    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_sim_reg_view_pager;
    }

    private void setupTabListener() {
        if (!isAdded() || getView() == null) {
            return;
        }
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Assumes the tab already has the custom view installed by setupCustomTabs; the
                // deselected tab's text turns grey.
                TextView tv = (TextView) tab.getCustomView().findViewById(ResourceIds.tvTabItem);
                tv.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Grey));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Keeps the pager in step with a tap on the tab bar.
                viewPager.setCurrentItem(tab.getPosition());
                TextView tv = (TextView) tab.getCustomView().findViewById(ResourceIds.tvTabItem);
                tv.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
            }
        };
        tabLayout.setOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Tab 0 starts black as the selected tab and tab 1 starts grey, matching the colours the
     * listener applies later. Both tabs must already exist, which holds after setupWithViewPager
     * with the two-page adapter.
     */
    private void setupCustomTabs() {
        if (!isAdded() || getView() == null) {
            return;
        }
        LinearLayout selectedTabView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds3.sim_reg_view_pager_custom_tab, tabLayout, false);
        TextView tvTabItem = selectedTabView.findViewById(ResourceIds.tvTabItem);
        tvTabItem.setText(getString(StringResourceIds.myanmar_nationals));
        tvTabItem.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
        tabLayout.getTabAt(0)
                .setCustomView(selectedTabView);
        LinearLayout unselectedTabView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds3.sim_reg_view_pager_custom_tab, tabLayout, false);
        TextView tvUnselectedTabItem = unselectedTabView.findViewById(ResourceIds.tvTabItem);
        tvUnselectedTabItem.setText(getString(StringResourceIds.foreigner));
        tvUnselectedTabItem.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Grey));
        tabLayout
                .getTabAt(1)
                .setCustomView(unselectedTabView);
    }

    private void setupViewPager() {
        if (!isAdded() || getView() == null) {
            return;
        }
        // The child fragment manager makes both pages children of this fragment rather than of the
        // activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // Page order fixes the tab positions: 0 is Myanmar nationals and 1 is foreigner, and both
        // onPageSelected and setupCustomTabs assume this.
        adapter.addFragment(SimRegMyanmarNationalFragment.newInstance(), getString(StringResourceIds.myanmar_nationals));
        adapter.addFragment(ForeignerFragment.newInstance(), getString(StringResourceIds.foreigner));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports which tab became visible by setting true on that tab's event; any other
                // position is ignored.
                if (position == 0) {

                    StoreUtilsKt.myanmarNationalTabEvent().setValue(true);
                } else if (position == 1) {

                    StoreUtilsKt.foreignerTabEvent().setValue(true);
                }
            }
        });
    }

    @Override
    public void refresh() {
        if (!isAdded() || getView() == null) {

            return;
        }
        // With two pages, a limit of 1 keeps the other page alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        // The adapter must be set first, since setupWithViewPager builds the tabs from its page
        // count and titles.
        setupViewPager();
        tabLayout.setupWithViewPager(viewPager);
        // Passing null removes the ripple from the tabs.
        tabLayout.setTabRippleColor(null);
        setupTabListener();
        // Custom tab views come last because setupWithViewPager rebuilds the tabs and would drop
        // any custom views set earlier.
        setupCustomTabs();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is created, bound to this view and started on every activity creation.
        SimRegPresenter presenter = new SimRegPresenter(this.homeSessionManager);
        presenter.attachView(this);
        presenter.start();
        Bundle bundle = new Bundle();
        // user_id is added only when the session manager and its stored sequence both exist;
        // otherwise the event is still sent, with an empty bundle.
        if (homeSessionManager != null && this.homeSessionManager.getStoredSequence() != null) {
            bundle.putInt(
                    "user_id", this.homeSessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), bundle, "Sim_Registration");
    }

    @Override
    public void onCreate(Bundle savedPersistantState) {
        super.onCreate(savedPersistantState);
        if (getArguments() != null) {
            // The "isFromLoyalty" key wins. Only when it is absent is "666" read, and both default
            // to false.
            if (getArguments().containsKey("isFromLoyalty")) {
                fromLoyalty = getArguments().getBoolean("isFromLoyalty", false);
            } else {
                fromLoyalty = getArguments().getBoolean("666", false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // When opened from loyalty, LoyaltyHomeFragment is handed to the parent manager for
        // ResourceIds.container under the tag "LoyaltyHomeFragment" when this fragment is removed
        // (not when its activity finishes or is recreated).
        if (fromLoyalty && isRemoving()) {
            FragmentTransaction ft = this.getParentFragmentManager().beginTransaction();
            ft.add(ResourceIds.container, getParentFragmentManager().getFragmentFactory().instantiate(requireContext().getClassLoader(), LOYALTY_HOME), "LoyaltyHomeFragment");
            ft.addToBackStack(null);
            ft.commit();
        }
        FragmentManager fm = this.getChildFragmentManager();
        // fm.getBackStackEntryCount() is re-read on every pass, so the number of passes depends on
        // its value after each call.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            // popBackStack only queues the pop, so the count normally stays unchanged during the
            // loop; with three entries, three pops are queued.
            fm.popBackStack();
        }
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar is shown again after returning to this screen.
        showToolbar(true);
    }

    /**
     * Holds pages and titles in two parallel lists. addFragment appends to both, so index i in one
     * list matches index i in the other.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position beyond the added pages throws IndexOutOfBoundsException.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields set here are the ones refresh uses later.
        binding = SimRegViewPagerBinding.bind(view);
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        AppBarBinder.create(this, binding.toolbarLayout).setTitle(getString(StringResourceIds.sim_ownership));
    }
}
