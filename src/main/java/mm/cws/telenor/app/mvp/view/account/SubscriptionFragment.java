/*
 * Shows a subscription screen with a bolded remaining-balance line and a tabbed pager of plan
 * pages, one for voice and, when the session has no "PrepaidPlan" key, one for data options.
 * onCreate stores the plan type and msisdn as arguments, onViewCreated binds the views, and
 * onActivityCreated, which Android calls after both, fills the balance text and builds the tabs.
 * The pager adapter and the custom tab views are built from the same "PrepaidPlan" check, so the
 * tab count and the page count agree. A nested presenter supplies the PlanRepository that both
 * page fragments receive.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mm.cws.telenor.app.mvp.model.PlanRepository;

import unnamed.AppLogger;
import unnamed.MvpBaseFragment;
import unnamed.BasePresenter;
import unnamed.ColorIds;
import unnamed.DataOptionsFragment;
import unnamed.DrawableResources;
import unnamed.HomeSessionManager;
import unnamed.LayoutIds3;
import unnamed.ResourceIds;
import unnamed.AppBarBinder;
import unnamed.StringResourceIds;
import unnamed.SubscriptionBinding;
import mm.cws.telenor.app.mvp.view.account.VoicePlaneFragment;

public class SubscriptionFragment extends MvpBaseFragment {
    /**
     * Assigned in onViewCreated and null before it, so every method that touches these fields must
     * run after the view is bound.
     */
    ViewPager        viewPager;
    TabLayout        tabLayout;
    TextView         balanceView;

    /**
     * Builds the tabs only when both the "planType" and "msisdn" arguments are non-empty. The
     * adapter must be set before setupWithViewPager, which creates one tab per page, and
     * addTabItemViews runs after it because getTabAt needs those tabs to exist.
     */
    private void setupPlanTabs(final PlanRepository pRepository) {
        if (getArguments() != null && getArguments().getString("planType") != null && !TextUtils.isEmpty(getArguments().getString("planType")))
            if (getArguments().getString("msisdn") != null && !TextUtils.isEmpty(getArguments().getString("msisdn"))) {
                // Keeps one page on each side alive, so with at most two pages neither is
                // destroyed while the user swipes.
                viewPager.setOffscreenPageLimit(1);
                setupPagerAdapter(pRepository);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setTabRippleColor(null);
                setupTabSelectionListener();
                addTabItemViews();

                // Matching is case-insensitive, so "Voice" selects page 0 and "DATA" selects page
                // 1. Any other value leaves the pager on its default first page.
                if (getArguments().getString("planType").toLowerCase().equals("voice")) viewPager.setCurrentItem(0);
                if (getArguments().getString("planType").toLowerCase().equals("data")) viewPager.setCurrentItem(1);
            }
    }

    /**
     * Builds "title + balance + Kyats" with only the amount in bold.
     */
    private void showRemainingBalance() {
        String raw_balance    = "9000";
        String title          = getString(unnamed.StringResourceIds.remaining_balance) + " ";
        SpannableStringBuilder builder = new SpannableStringBuilder(title + raw_balance + " Kyats");
        // For example, if the title with its trailing space is 18 characters long, the span runs
        // from 18 to 23. That covers the four digits of "9000" plus the space after them, and
        // leaves "Kyats" plain.
        builder.setSpan(new StyleSpan(Typeface.BOLD), title.length(), title.length() + raw_balance.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceView.setText(builder);
    }

    /**
     * Swaps chip background and text colour between the selected and unselected styles, and moves
     * the pager to match a tapped tab.
     */
    private void setupTabSelectionListener() {
        if (isAdded() && getView() != null) {
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab g) {//selected
                    viewPager.setCurrentItem(g.getPosition()); // switch the pager to the selected tab
                    // Relies on addTabItemViews having set a custom view on every tab. A tab
                    // without one would make getCustomView return null here.
                    TextView tv = g.getCustomView().findViewById(ResourceIds.tvTabItem);
                    tv.setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips_selected));
                    tv.setTextColor(getActivity().getResources().getColor(ColorIds.colorWhite));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab g) {//unselected
                    TextView tv = g.getCustomView().findViewById(ResourceIds.tvTabItem);
                    tv.setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips));
                    tv.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
                }

                @Override
                public void onTabReselected(TabLayout.Tab g) {
                    //reselected
                }
            });
        }
    }

    /**
     * Gives each tab an inflated chip view. The first tab starts in the selected style because the
     * pager opens on page 0.
     */
    private void addTabItemViews() {
        if (isAdded() && getView() != null) {
            LinearLayout custom_tab_item = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds3.voice_plan_custom_tab, tabLayout, false);
            TextView     tv              = custom_tab_item.findViewById(ResourceIds.tvTabItem);
            tv.setText(getString(StringResourceIds.voice_plan)); // set tab title
            tv.setBackground(getResources().getDrawable(DrawableResources.bg_chips_selected));
            tv.setTextColor(getResources().getColor(ColorIds.colorWhite));
            tabLayout.getTabAt(0).setCustomView(custom_tab_item);

            // The second tab exists only when the adapter added the data page under the same
            // condition. Without this check, getTabAt(1) would be null.
            if (!sessionManager.hasKey("PrepaidPlan")) {
                custom_tab_item = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds3.voice_plan_custom_tab, tabLayout, false);
                tv = custom_tab_item.findViewById(ResourceIds.tvTabItem);
                tv.setText(getString(StringResourceIds.data_option));
                tv.setBackground(getResources().getDrawable(DrawableResources.bg_chips));
                tv.setTextColor(getResources().getColor(ColorIds.colorText_Black));
                tabLayout.getTabAt(1).setCustomView(custom_tab_item);
            }
        }
    }

    /**
     * Both pages share one Bundle carrying the msisdn and the same repository instance.
     */
    private void setupPagerAdapter(final PlanRepository repository) {
        if (isAdded() && getView() != null) {
            PlanPagerAdapter adapter = new PlanPagerAdapter(getChildFragmentManager());
            Bundle pBundle = new Bundle();
            pBundle.putString("msisdn", getArguments().getString("msisdn"));
            AppLogger.logTaggedText("subscription-msisdn", getArguments().getString("msisdn"));
            adapter.addFragment(VoicePlaneFragment.newInstance(pBundle, repository), getString(StringResourceIds.voice_plan));
            if (!sessionManager.hasKey("PrepaidPlan"))
                adapter.addFragment(DataOptionsFragment.newInstance(pBundle, repository), getString(StringResourceIds.data_option));
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists, so the same position gives a page and its
     * title.
     */
    class PlanPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String>   titles    = new ArrayList<>();

        public PlanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Call before the adapter is handed to the ViewPager. getCount reads the list size
         * directly.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Builds a PlanRepository from the account API service that BasePresenter provides for the
     * given session manager.
     */
    private static class PlanRepositoryPresenter extends BasePresenter {
        private final PlanRepository repository;

        public PlanRepositoryPresenter(HomeSessionManager p) {
            super(p);
            repository = new PlanRepository(getAccountApiService());
        }

        public PlanRepository getRepository() {
            return repository;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showRemainingBalance();
        // A new presenter, and with it a new repository, is created each time the activity is
        // created.
        setupPlanTabs(new PlanRepositoryPresenter(sessionManager).getRepository());
    }

    /**
     * Overwrites any arguments passed in, so planType is always "voice" and the msisdn comes from
     * the account session singleton.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString("planType", "voice");
        bundle.putString("msisdn", unnamed.AccountSessionManager.INSTANCE.getMsisdn());
        setArguments(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getActivity().getResources().getString(StringResourceIds.prepaid_plan));
        setBackButtonVisible(true);
        setMenuVisible(true);
        setToolbarVisible(true);
    }

    /**
     * Binds the view fields and sets the app bar title. The tab strip is hidden for prepaid
     * sessions, where the pager has only the voice page.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SubscriptionBinding binding = SubscriptionBinding.bind(view);
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        balanceView = binding.balanceText;
        final AppBarBinder about_fragment_screen_binder = AppBarBinder.create(this, binding.toolbar);
        about_fragment_screen_binder.setTitle(getString(StringResourceIds.prepaid_plan));
        if (sessionManager.hasKey("PrepaidPlan")) tabLayout.setVisibility(View.GONE);
        else tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The layout that SubscriptionBinding.bind expects in onViewCreated.
     */
    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_subscription;
    }
}
