/*
 * Seasonal winners screen that shows one pager page and one tab per season title. It observes the
 * view model's tab list, and each time a list arrives it rebuilds the pager adapter to that size
 * and replaces the tab mediator. It then asks the view model to fetch the history and logs a
 * screen event. The toolbar back action navigates up.
 */
package mm.cws.telenor.app.game.bikerush.seasonalWinners

import unnamed.BikeRushSeasonalWinnersBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import mm.com.atom.store.R
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.game.bikerush.BaseFragment
import unnamed.WinnersPagerAdapter

class BikeRushSeasonalWinnersFragment : BaseFragment<BikeRushSeasonalWinnersBinding>() {

    override val baseViewModel: BaseViewModel?
        get() = viewModel

    /**
     * Activity-scoped, so the fetched history outlives this fragment's view.
     */
    private val viewModel by activityViewModels<BikeSeasonalWinnerViewModel>()

    /**
     * Kept so the previous mediator can be detached before a new one is built for a fresh tab
     * list.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BikeRushSeasonalWinnersBinding =
        BikeRushSeasonalWinnersBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeWinners()
        setupBackHandler()
        requestSeasonalHistory()
        logScreenEvent("GameTT_SeasonalWinner_Page")

    }

    private fun requestSeasonalHistory() {
        viewModel.fetchSeasonalHistory()
    }

    private fun setupBackHandler() {
        binding.toolbar.setOnBackPressListener {
            findNavController().navigateUp()
        }
    }

    private fun observeWinners() {
        viewModel.getTotalTabs().observe(viewLifecycleOwner) { tabs ->
            bindWinners(tabs)
        }
    }

    private fun bindWinners(tabs: List<String>?) {
        // A loaded-but-empty history arrives as an empty list, not null, and gives an adapter with
        // zero pages.
        tabs ?: return
        binding.run {
            viewPager.adapter = WinnersPagerAdapter(this@BikeRushSeasonalWinnersFragment, tabs.size)
            // Removes the old mediator's listeners, so two mediators never fill the same tab
            // layout.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(tabs, tab, position)
            }.also { it.attach() }
        }
    }

    private fun configureTab(tabs: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.bike_rush_seasonal_winner_tab_item)
        // Position runs from 0 to tabs.size minus one, because the adapter was sized from the same
        // list.
        tab.text = tabs[position]
    }

}
