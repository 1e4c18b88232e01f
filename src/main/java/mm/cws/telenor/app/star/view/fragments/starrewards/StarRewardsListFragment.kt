/*
 * Hosts a tab-driven ViewPager2 of star reward pages and ties it to a StarViewModel that belongs
 * to the star_navigation back stack entry rather than to this fragment. In onViewCreated the page
 * callback is registered, the adapter and tabs are attached, the back callback is added and nearby
 * offers are observed; onDestroyView removes the page callback. A page change and new nearby
 * offers both check the same condition, so the sorry popup appears whether the data or the page
 * selection comes first.
 */
package mm.cws.telenor.app.star.view.fragments.starrewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.star.view.adapter.StarRewardsPagerAdapter
import mm.cws.telenor.app.star.viewModel.StarViewModel
import unnamed.BaseDialogHostFragment
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds3 as LayoutRes
import unnamed.StringResourceIds as StringRes
import unnamed.TabLayoutStarRewardsBinding
import unnamed.lifecycleBound
import androidx.hilt.navigation.HiltViewModelFactory as viewModelFactory

class StarRewardsListFragment : BaseDialogHostFragment<TabLayoutStarRewardsBinding>() {
    override fun getViewModel(): AppApiViewModel = requireViewModel()
    /**
     * Lazy because the nav controller is only reachable once the fragment is attached, and the
     * entry is resolved just once.
     */
    private val navGraph by lazy {
        findNavController().getBackStackEntry(IdRes.star_navigation)
    }
    /**
     * Stores StarViewModel in the graph entry's store, built by a Hilt factory that wraps the
     * entry's default factory.
     */
    private val viewModelDelegate = createViewModelLazy(
        StarViewModel::class,
        { navGraph.viewModelStore },
        { navGraph.defaultViewModelCreationExtras },
        { viewModelFactory(requireActivity(), navGraph.defaultViewModelProviderFactory) }
    )

    private var adapter: StarRewardsPagerAdapter by lifecycleBound()

    /**
     * Created enabled, but onPageSelected sets isEnabled to position > 0, so back is only
     * intercepted away from page 0 and jumps there instead of leaving the screen.
     */
    val backCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireBinding().vpStarRewards.currentItem = 0
            }
        }
    }
    val pageChangeListener: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                backCallback.isEnabled = position > 0
                // An empty loaded list shows the popup; a null value (not loaded yet) does nothing
                // and is left to the observer below.
                if (position == 1) {
                    requireViewModel().nearbyOffers.value?.let { items ->
                        if (items.isEmpty()) {
                            showSorryPopup()
                        }
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabLayoutStarRewardsBinding {
        return TabLayoutStarRewardsBinding.inflate(inflater, container, false)
    }

    private fun requireViewModel(): StarViewModel = viewModelDelegate.value

    /**
     * Runs before super so the binding is still available; the lazy listener is one instance kept
     * across view recreations, so it must be removed from the old pager.
     */
    override fun onDestroyView() {
        requireBinding().vpStarRewards.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().vpStarRewards.registerOnPageChangeCallback(pageChangeListener)
        // Swiping is off, so pages change only through tab taps or the back callback.
        requireBinding().vpStarRewards.isUserInputEnabled = false
        val adapter2 = StarRewardsPagerAdapter(requireActivity())
        requireBinding().vpStarRewards.adapter = adapter2
        adapter = adapter2
        TabLayoutMediator(requireBinding().tabLayoutStarReward, requireBinding().vpStarRewards) { tab, position ->
            tab.apply {
                setCustomView(LayoutRes.custom_tab_layout)
                // Position 0 is the rewards tab; any other position gets the near-me title.
                text = when (position) {
                    0 -> getString(StringRes.rewards)
                    else -> getString(StringRes.near_me)
                }
            }
        }.attach()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // Handles offers that arrive while page 1 is already shown, which the page callback cannot
        // see.
        requireViewModel().nearbyOffers.observe(viewLifecycleOwner) { items ->
            if (items != null && requireBinding().vpStarRewards.currentItem == 1 && items.isEmpty()) {
                showSorryPopup()
            }
        }
    }

    private fun showSorryPopup() {
        showCommonPopup(
            getString(StringRes.sorry),
            getString(StringRes.sorry_popup_msg_for_nearme),
            true,
            null,
        ) { _, _ -> }
    }
}
