/*
 * Shows the rewards list as Compose content and sends a tapped reward to the redeem screen.
 * RewardsList gets the fragment's view model, the tab passed in the navigation arguments, the
 * click handler and the analytics callback for the view-all page. Taps are debounced through the
 * shared lastClickTime value before navigating. When the view is created, the progress bar is
 * hidden and the screen view is tracked.
 */
package mm.cws.telenor.app.point_system.ui.point_details

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import unnamed.AnalyticsEvents as Analytics
import unnamed.InjectableFragment
import unnamed.PointDetailsFragmentArgs
import unnamed.PointsAnalyticsTracker
import unnamed.RedeemNavigation
import unnamed.RewardsList
import unnamed.lastClickTime

@AndroidEntryPoint
class PointDetailsFragment : InjectableFragment() {

    //region Initialize
    private val navArgs: PointDetailsFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so the same instance feeds the list and supplies the reward type on
     * navigation.
     */
    private val pointDetailsViewModel: PointDetailsViewModel by viewModels()

    @Inject
    lateinit var pointSystemAnalytics: PointsAnalyticsTracker
    //endregion

    //region Compose View
    @Composable
    override fun ScreenContent() {
        RewardsList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            viewModel = pointDetailsViewModel,
            selectedTab = navArgs.selectedTab,
            onRewardItemClick = ::onRewardItemClick,
            onViewAllRewardsPage = pointSystemAnalytics::viewAllRewardsPage
        )
    }
    //endregion

    //region Navigation
    private fun onRewardItemClick(item: RewardsItem) {
        // Ignore clicks while not active and repeated clicks within one second
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || lastClickTime + 1000L > System.currentTimeMillis())
            return
        // Stamped only after the guard passes. A tap at 5000 ms blocks one at 5800 ms (6000 >
        // 5800), but one at 6100 ms goes through.
        lastClickTime = System.currentTimeMillis()

        // The reward type is read from the view model at tap time, not cached here.
        findNavController().navigate(
            RedeemNavigation.actionRedeemFragment(
                item,
                pointDetailsViewModel.getRewardType()
            )
        )
    }
    //endregion

    //region Life Cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden once the view exists, so it does not show over the Compose list.
        binding.pbProgress.visibility = View.GONE

        Analytics.trackScreen("Points_AllRewards_page")
    }
    //endregion
}
