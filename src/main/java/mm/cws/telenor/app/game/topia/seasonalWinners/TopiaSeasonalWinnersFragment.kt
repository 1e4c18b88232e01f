/*
 * Shows one tab per season for seasonal winners, backed by TopiaSeasonalWinnerViewModel. The
 * fragment observes two LiveData streams. Each non-null seasons value is handed to the binding.
 * Each non-null seasonNames value rebuilds the pager adapter and the tab mediator. onViewCreated
 * registers both observers before calling loadSeasons.
 */
package mm.cws.telenor.app.game.topia.seasonalWinners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaSeasonalWinnerData
import unnamed.ColorIds
import unnamed.ContextCompatHelper
import unnamed.LayoutIds
import unnamed.TopiaSeasonalWinnerPagerAdapter
import unnamed.TopiaSeasonalWinnerTabBinding
import unnamed.TopiaSeasonalWinnersBinding
import unnamed.TopiaSeasonalWinnersFragmentBase

class TopiaSeasonalWinnersFragment :
    TopiaSeasonalWinnersFragmentBase<TopiaSeasonalWinnersBinding>() {
    private val viewModel: TopiaSeasonalWinnerViewModel by viewModels()
    /**
     * Held so the previous mediator can be detached when new season names arrive; stays null until
     * the first non-null list.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun getViewModel(): AppApiViewModel = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): TopiaSeasonalWinnersBinding = TopiaSeasonalWinnersBinding.inflate(inflater, container, false)

    /**
     * viewId is ignored; the same content root is returned for every id.
     */
    override fun getContentView(viewId: String): View? = binding.contentRoot

    private fun loadWinners() {
        viewModel.loadSeasons()
    }

    private fun bindWinnerData() {
        binding.backPressLayout.setOnBackPressListener {
            findNavController().navigateUp()
        }
        // Null emissions are skipped, so the previously bound data stays on screen.
        viewModel.seasons.observe(viewLifecycleOwner) { seasonModels: TopiaSeasonalWinnerData? ->
            seasonModels ?: return@observe
            binding.setWinnerData(seasonModels)
        }
    }

    private fun bindTabs() {
        viewModel.seasonNames.observe(viewLifecycleOwner) { seasonNames ->
            seasonNames ?: return@observe

            // The page count equals the number of season names, so three names give three pages; a
            // new adapter replaces the old one on every emission.
            binding.viewPager.adapter = TopiaSeasonalWinnerPagerAdapter(
                this@TopiaSeasonalWinnersFragment,
                seasonNames.count()
            )

            // The old mediator is detached so it stops updating the same tab layout before the new
            // one attaches.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->
                tab.configureTab(
                    seasonNames = seasonNames,
                    position = position
                )
            }.also { it.attach() }
        }
    }

    // Uses a custom tab layout with white title text.
    private fun TabLayout.Tab.configureTab(
        seasonNames: List<String>,
        position: Int,
    ) {
        setCustomView(LayoutIds.topia_seasonal_winner_tab_item)
        // position indexes seasonNames directly, which holds because the adapter's page count came
        // from this same list.
        text = seasonNames[position]

        customView?.let { justTab ->
            val binding = TopiaSeasonalWinnerTabBinding.bind(justTab)
            binding.title.setTextColor(ContextCompatHelper.getColor(requireContext(), ColorIds.white))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTabs()
        bindWinnerData()
        loadWinners()
        logScreenView("GameTT_SeasonalWinner_Page")
    }
}
