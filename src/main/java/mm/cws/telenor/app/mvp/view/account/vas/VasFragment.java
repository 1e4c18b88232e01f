/*
 * Hosts two pages in a ViewPager with chip-style custom tabs: My Subscription at index 0 and
 * Available at index 1. Setup runs in onActivityCreated, in this order: pager adapter, then tab
 * linking, then tab listener, then custom tab views. The child pages find this fragment in the
 * activity's container and call goToNextPage and goToPreviousPage through ViewPagerSergent to
 * switch between the two pages. Destroying this host clears the VAS data stored in the session.
 */
package mm.cws.telenor.app.mvp.view.account.vas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;


import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.ViewPagerSergent;
import unnamed.MvpBaseFragment;

public class VasFragment extends MvpBaseFragment implements ViewPagerSergent {

    ViewPager viewPager;

    TabLayout tabLayout;

    TextView tvbalance;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle(getActivity().getResources().getString(R.string.vas_caps));
        showBackButton(true);
        showToolbar(true);
        showBalance(true);
        setupViews();
    }

    /**
     * The order matters: setupWithViewPager creates the tabs from the adapter's pages, and
     * setupCustomTabs needs those tabs to exist before it calls getTabAt.
     */
    private void setupViews()
    {
        // With only two pages, a limit of 1 keeps both page fragments alive while either one is
        // shown.
        viewPager.setOffscreenPageLimit(1);
        setupPagerAdapter();

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabRippleColor(null);
        setupTabListener();
        setupCustomTabs();
    }

    private void setupTabListener()
    {
        if(!isAdded() || getView() == null){
            return;
        }

        // The selected tab gets the filled chip style and white text, while the unselected tab
        // returns to the plain chip; reselecting a tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // Assumes a custom view is set on each tab; setupCustomTabs sets one on both tabs.
                TextView tvTitle = (TextView)tab.getCustomView().findViewById(R.id.tvTabItem);
                tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_chips_selected));
                tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle = (TextView)tab.getCustomView().findViewById(R.id.tvTabItem);
                tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_chips));
                tvTitle.setTextColor(getResources().getColor(R.color.colorText_Black));
            }
        });
    }

    private void setupCustomTabs() {
        if(!isAdded() || getView() == null){
            return;
        }
        LinearLayout tabItemView = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.voice_plan_custom_tab, tabLayout, false);

        TextView tvTitle = (TextView)tabItemView.findViewById(R.id.tvTabItem);
        tvTitle.setText(getString(R.string.my_subscription));
        tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_chips_selected));
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        // Tab 0 starts in the selected style to match the pager's initial page 0, and tab 1 starts
        // plain.
        tabLayout.getTabAt(0).setCustomView(tabItemView);

        tabItemView = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.voice_plan_custom_tab, tabLayout, false);
        tvTitle = (TextView)tabItemView.findViewById(R.id.tvTabItem);
        tvTitle.setText(getString(R.string.available));
        tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_chips));
        tvTitle.setTextColor(getResources().getColor(R.color.colorText_Black));
        tabLayout.getTabAt(1).setCustomView(tabItemView);


    }

    private void setupPagerAdapter()
    {

        if (!isAdded() || getView() == null) {
            return;
        }
        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addTab(MySubscriptionFragment.newInstance(), getString(R.string.my_subscription));
        tabPagerAdapter.addTab(AvailableFragment.newInstance(), getString(R.string.available));
        viewPager.setAdapter(tabPagerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    /**
     * Keeps fragments and titles in parallel lists, so the same index gives a page and its title;
     * tabs must be added before the adapter is set on the pager.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<Fragment>();
        private final List<String> titles = new ArrayList<String>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    @Override
    public void goToNextPage() {
        if(viewPager!=null){
            int currentItem = viewPager.getCurrentItem();
            // There is no bounds check here; ViewPager clamps the target, so calling this from
            // page 1 with two pages asks for 2 and stays on 1.
            viewPager.setCurrentItem(currentItem+1);
        }
    }

    @Override
    public void goToPreviousPage() {
        if(viewPager!=null){
            int currentItem = viewPager.getCurrentItem();
            // From page 0 this asks for -1, which ViewPager clamps to 0.
            viewPager.setCurrentItem(currentItem-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the shared VAS data so that a later visit to this screen does not start from the
        // old result.
        session.setVasData(null);
    }
}
