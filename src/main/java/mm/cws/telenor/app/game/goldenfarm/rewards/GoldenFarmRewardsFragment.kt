/*
 * Hosts a two-page rewards pager and mirrors its current page into GoldenFarmRewardsViewModel.
 * Swiping is off, and the mediator labels the pages from getTabTitle. Each page change sends its
 * index to the view model and arms the back callback on any page past the first. While armed, a
 * back press sets the selected tab to 0 instead of leaving, then disarms itself; the toolbar icon
 * always navigates up. The binding exists only between onCreateView and onDestroyView.
 */
package mm.cws.telenor.app.game.goldenfarm.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.GoldenFarmRewardsBinding
import unnamed.TabPagerAdapter
import mm.cws.telenor.app.R

class GoldenFarmRewardsFragment: GoldenFarmRewardsBaseFragment() {

    private var binding: GoldenFarmRewardsBinding? = null
    private val viewModel: GoldenFarmRewardsViewModel by viewModels()
    /**
     * Starts disabled, so back presses reach normal handling until a page after the first is
     * shown.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.setSelectedTab(0)
            isEnabled = false
        }
    }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.setSelectedTab(position)
            // Position 0 disarms it, so after moving from page 1 back to page 0 the next back
            // press leaves the screen.
            backCallback.isEnabled = position > 0
        }
    }

    companion object {

        private fun configureTab(fragment: GoldenFarmRewardsFragment, tab: TabLayout.Tab, position: Int) {
            tab.setCustomView(R.layout.custom_tab_layout)
            // Positions other than 0 and 1 get a null title.
            tab.text = fragment.getTabTitle(position)
        }

        private fun navigateBack(view: View) {
            Navigation.findNavController(view).navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GoldenFarmRewardsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@GoldenFarmRewardsFragment.viewModel
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before the binding is dropped, so the pager stops calling into this
        // fragment once its view is gone.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let { binding ->
            val tabLayout = binding.tabLayout
            val pager = binding.viewPager
            pager.adapter = TabPagerAdapter(this)
            TabLayoutMediator(tabLayout, pager) { tab, position -> configureTab(this, tab, position) }.attach()

            binding.toolbar.setNavigationOnClickListener { navigateBack(it) }
            pager.isUserInputEnabled = false
            pager.registerOnPageChangeCallback(pageChangeCallback)
        }

        requestRewards()
        // Tied to viewLifecycleOwner, so the callback is removed with the view and added again for
        // each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    private fun requestRewards() {
        viewModel.loadRewardsHistory()
    }

    private fun getTabTitle(position: Int): String? {
        return when (position) {
            0 -> getString(R.string.all_rewards)
            1 -> getString(R.string.reward_history)
            else -> null
        }
    }
}
