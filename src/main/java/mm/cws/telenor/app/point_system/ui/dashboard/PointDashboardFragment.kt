/*
 * Builds the points-and-rewards dashboard screen: it loads one dashboard value from the shared
 * view model and renders it in two Compose views, splitting the section list around the "cards"
 * entry. The top view shows the sections before "cards", plus the loading and unavailable states.
 * The bottom view shows "cards" and everything after it, then the FAQ and terms rows. A child card
 * fragment receives the dashboard's cards whenever a new value arrives. Navigation callbacks from
 * the composables come back through the listener methods, and most of them pass through a
 * one-second tap guard built on lastClickTime.
 */
package mm.cws.telenor.app.point_system.ui.dashboard

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.composeCommon.Center
import mm.cws.telenor.app.composeCommon.LoadingText
import mm.cws.telenor.app.data.model.Loading
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.point_system.PointSystemViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.point_system.data.model.RewardType
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import mm.cws.telenor.app.point_system.ui.composable.pointPacks.stateManagedPointPackConfirmDialog
import unnamed.DrawableResources
import unnamed.HiltBindingFragment
import unnamed.PointDashboardBinding
import unnamed.PointDashboardComposables
import unnamed.PointDashboardFragmentInjector
import unnamed.PointDashboardListener
import unnamed.PointsAnalyticsTracker
import unnamed.RedeemNavigation
import unnamed.RewardCategory
import unnamed.openFaqWebView
import unnamed.StringResourceIds
import unnamed.appendPop2HomeParam
import unnamed.canNavigate
import unnamed.faqRow
import unnamed.lastClickTime
import unnamed.logEvent
import unnamed.navigateSafely
import unnamed.pointDashboardBottomButtons

/**
 * Implements PointDashboardListener, so the section composables call back into this fragment for
 * every tap, via pointDashboardListener = this.
 */
@AndroidEntryPoint
class PointDashboardFragment :
    HiltBindingFragment<PointDashboardBinding>(), PointDashboardListener {
    @Inject
    lateinit var pointSystemAnalytics: PointsAnalyticsTracker
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * see the same dashboard LiveData and state.
     */
    private val pointSystemViewModel: PointSystemViewModel by activityViewModels()
    /**
     * Also activity-scoped, so star status refreshed here is visible to any other fragment of the
     * activity that reads it.
     */
    private val starStatusSharedViewModel: StarStatusSharedViewModel by activityViewModels()

    /**
     * Handles every external URI opened from this screen: store, buy-pack and the mapped deep
     * links.
     */
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Shared target of onRedeemNowClick and onRewardsIconClick; passing null as the category opens
     * point details with no preselected category.
     */
    private fun openPointRewards() {
        // Ignores the tap if the lifecycle cannot navigate or the last accepted tap was under 1000
        // ms ago, e.g. lastClickTime 5000 and now 5800 gives 6000 > 5800, so it returns.
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        navigateTo.navigateSafely(
            PointDashboardDirections.toPointDetails(null)
        )
    }

    fun openFaq() {
        // Unlike the other handlers, this checks the time first and then whether the fragment is
        // detached or being removed, rather than lifecycle.canNavigate().
        if (lastClickTime + 1000 > System.currentTimeMillis()) return
        if (isDetached || isRemoving) return
        logEvent("Point_FAQ")
        pointSystemAnalytics.trackRewardsClick("Check FAQ")
        openFaqWebView(pointSystemViewModel)
        // The timestamp is stored only after the web view has been opened, whereas the navigation
        // handlers store it before navigating.
        lastClickTime = System.currentTimeMillis()
    }

    fun openTermsAndConditions() {
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        logEvent("Point_TnC")
        pointSystemAnalytics.trackRewardsClick("Detail T&C")
        navigateTo.navigateSafely(
            PointDashboardDirections.toTnc()
        )
    }

    /**
     * The component Hilt generated for this fragment must implement
     * PointDashboardFragmentInjector, or this cast throws.
     */
    override fun inject() {
        (generatedComponent() as PointDashboardFragmentInjector).inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PointDashboardBinding {
        // Passing false leaves attaching the inflated root to the base fragment.
        return PointDashboardBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent("Points_Rewards_page")
        pointSystemAnalytics.viewPointsRewardsPage()
        // Called once per view creation; both Compose trees observe this same returned LiveData,
        // so they always render the same dashboard value.
        val loadDashboard = pointSystemViewModel.loadDashboard(publishToLiveData = true)

        // The top area observes two sources: the dashboard value, and a separate stateful source
        // that drives the loading indicator.
        binding.composeTop.setContent {
            val data by loadDashboard.observeAsState()
            val stateManagedDashboardState by pointSystemViewModel.getStatefulSource().observeAsState(null)
            // Keyed on data, so this runs once for each distinct dashboard value and not on every
            // recomposition.
            LaunchedEffect(data) {
                data?.let { dashboard ->
                    // Check if dashboard has "cards" section
                    val hasCardsSection = dashboard.sections?.contains("cards") == true

                    if (hasCardsSection) {
                        // Get the CardRedesignFragment from the container and update it with cards from dashboard
                        val cardRedesignFragment =
                            childFragmentManager.findFragmentById(binding.fragmentContainer.id) as? CardRedesignFragment
                        // The safe cast gives null if the container holds no CardRedesignFragment,
                        // and then the update is skipped silently.
                        cardRedesignFragment?.updateCards(dashboard.cards)
                        // Star status is refreshed only when the dashboard has a cards section.
                        starStatusSharedViewModel.refreshStarStatus(dashboard)
                    }
                }
            }
            // While the state is Loading, nothing else is drawn in the top area, and text appears
            // only when isVisible is true.
            if (stateManagedDashboardState is Loading) {
                if ((stateManagedDashboardState as? Loading)?.isVisible == true) LoadingText(
                    "Loading", modifier = Modifier.padding(
                        top = 8.dp,
                    )
                )
            } else {
                // Created only outside the loading branch; monthly-reward taps post the chosen
                // item into it so the confirm dialog can show.
                val stateManagedPointPackConfirmDialog = stateManagedPointPackConfirmDialog(
                    pointSystemViewModel
                )
                // A null dashboard, for example before the first value arrives, shows the
                // unavailable message.
                if (data == null)
                    Center(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 40.dp),
                        content = { PointDashboardComposables.unavailableMessageComposable() }
                    )
                else {
                    // remember is keyed on data, so the index and the split are computed again for
                    // each new dashboard value.
                    // indexOf gives -1 when "cards" is absent.
                    val indexOfCards = remember(data) { data!!.sections?.indexOf("cards") }
                    val topSections = remember(data) {
                        // For sections ["a","b","cards","d"], indexOfCards is 2 and the top gets
                        // ["a","b"]; when "cards" is missing (-1) or first (0), the whole list
                        // goes to the top.
                        if (indexOfCards != null && indexOfCards > 0) data!!.sections?.subList(
                            0,
                            indexOfCards
                        )
                        else data!!.sections
                    }
                    // The trailing lambda receives deep links emitted by the section composables
                    // and hands them to the view model.
                    pointDashboardBottomButtons(
                        modifier = Modifier,
                        dashboard = data!!,
                        sectionsOrder = topSections,
                        pointDashboardListener = this@PointDashboardFragment,
                        onStoreClick = {
                            deeplinkNavigator.handleUriWithMapping(
                                Uri.Builder().scheme("https").authority("store.example").apply {
                                    // Gives a fixed https URI with the single path segment
                                    // "points", which the navigator resolves through its mapping.
                                    appendPath("points")
                                }.build()
                            )
                        },
                        onMonthlyRewardsClick = {
                            stateManagedPointPackConfirmDialog.postValue(it)
                        },
                    ) {
                        pointSystemViewModel.handleDeepLink(it)
                    }
                }
            }
        }
        // The bottom area depends only on the dashboard value and shows no loading state, so the
        // FAQ and terms rows render even before data arrives.
        binding.composeBottom.setContent {
            val data by loadDashboard.observeAsState()
            // A separate confirm-dialog state for this tree, so taps in the bottom sections post
            // to their own instance.
            val stateManagedPointPackConfirmDialog = stateManagedPointPackConfirmDialog(
                pointSystemViewModel
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // With no dashboard yet, only the FAQ and terms rows below are rendered.
                data?.let { dashboard ->
                    val indexOfCards = remember(dashboard) { dashboard.sections?.indexOf("cards") }
                    // Sections from "cards" onwards; nothing when "cards" is missing or first
                    val bottomSection = remember(dashboard) {
                        // Mirrors the top split: for ["a","b","cards","d"] this gives
                        // ["cards","d"], and the two parts never overlap when indexOfCards > 0.
                        if (indexOfCards != null && indexOfCards > 0) dashboard.sections?.subList(
                            indexOfCards,
                            dashboard.sections!!.size,
                        )
                        else null
                    }
                    // When bottomSection is null, no section buttons are drawn here.
                    bottomSection?.let { cardSections ->
                        pointDashboardBottomButtons(
                            modifier = Modifier,
                            dashboard = dashboard,
                            sectionsOrder = cardSections,
                            pointDashboardListener = this@PointDashboardFragment,
                            onStoreClick = {
                                deeplinkNavigator.handleUriWithMapping(
                                    Uri.Builder().scheme("https").authority("store.example").apply {
                                        appendPath("points")
                                    }.build()
                                )
                            },
                            onMonthlyRewardsClick = {
                                stateManagedPointPackConfirmDialog.postValue(it)
                            },
                        ) {
                            pointSystemViewModel.handleDeepLink(it)
                        }
                    }
                }
                // The FAQ row's tap goes through openFaq, so it shares the one-second guard with
                // the other handlers.
                faqRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    icon = DrawableResources.ic_point_system_dashboard_faq,
                    text = stringResource(StringResourceIds.should_you_have_any_questions_check_faq)
                ) {
                    openFaq()
                }
                // The extra 30 dp bottom padding applies only to this last row.
                faqRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 30.dp),
                    icon = DrawableResources.ic_point_system_view_detail_tnc,
                    text = stringResource(StringResourceIds.view_detail_terms_and_conditions)
                ) {
                    openTermsAndConditions()
                }
            }
        }
    }

    /**
     * Analytics are logged on every tap, even when the guard in openPointRewards then drops the
     * navigation.
     */
    override fun onRedeemNowClick() {
        logEvent("Point_RedeemNow_PnR")
        pointSystemAnalytics.trackRewardsClick("Redeem Now")
        openPointRewards()
    }

    override fun onRewardsIconClick() {
        logEvent("Point_Rewards_icon")
        pointSystemAnalytics.trackRewardsClick("Rewards")

        openPointRewards()
    }

    /**
     * Has no tap guard, so repeated taps each open the deep link.
     */
    override fun onBuyPackClick(deeplink: String) {
        logEvent("Point_BuyPack")
        pointSystemAnalytics.trackRewardsClick("Buy Pack Icon")
        // The deeplink string is parsed as a URI and gets the pop-to-home parameter appended
        // before it is handled.
        deeplinkNavigator.handleUriWithMapping(deeplink.toUri().buildUpon().appendPop2HomeParam().build())
    }

    /**
     * Follows the common pattern: guard, store timestamp, log, track, then navigate safely to the
     * history destination.
     */
    override fun onHistoryClick() {
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        logEvent("Point_History_icon")
        pointSystemAnalytics.trackRewardsClick("Point History")
        navigateTo.navigateSafely(
            PointDashboardDirections.toHistory()
        )
    }

    override fun onEarnPointsClick() {
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        logEvent("Point_Earn_Points_icon")
        pointSystemAnalytics.trackRewardsClick("Earn Points")
        navigateTo.navigateSafely(
            PointDashboardDirections.toEarnPoints()
        )
    }

    override fun onTransferClick() {
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        logEvent("Point_Transfer_icon")
        pointSystemAnalytics.trackRewardsClick("Point Transfer")
        navigateTo.navigateSafely(
            PointDashboardDirections.toTransferScreen()
        )
    }

    override fun onViewBenefitsClick() {
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        logEvent("Point_View_Benefit")
        pointSystemAnalytics.trackRewardsClick("View STAR Tier Benefits")
        navigateTo.navigateSafely(
            PointDashboardDirections.toStarTierBenefits()
        )
    }

    /**
     * This handler and onFavouritesClick and onSpecialSeeMoreClick log before the guard, so events
     * are recorded even for taps that are then ignored.
     */
    override fun onAtomSeeMoreClick() {
        logEvent("Point_ATOM_SeeMore")
        pointSystemAnalytics.trackRewardsClick("ATOM Rewards see more")
        // The category key passed to point details preselects the ATOM rewards category.
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        navigateTo.navigateSafely(
            PointDashboardDirections.toPointDetails(RewardCategory.ATOM_REWARDS.key)
        )
    }

    override fun onFavouritesClick() {
        logEvent("Point_Favourite_icon")
        pointSystemAnalytics.trackRewardsClick("Favorites")
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        navigateTo.navigateSafely(
            PointDashboardDirections.toPointDetails(RewardCategory.FAVOURITES.key)
        )
    }

    /**
     * Sends no analytics, opens the redeem screen for the tapped item and marks it with
     * RewardType.Atom.
     */
    override fun onAtomRewardClick(atomRewardsItem: RewardsItem) {
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        navigateTo.navigateSafely(
            RedeemNavigation.actionRedeemFragment(
                atomRewardsItem,
                RewardType.Atom
            )
        )
    }

    /**
     * Same flow as onAtomSeeMoreClick, but it preselects the special rewards category.
     */
    override fun onSpecialSeeMoreClick() {
        logEvent("Point_Special_SeeMore")
        pointSystemAnalytics.trackRewardsClick("Special Rewards see more")

        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        navigateTo.navigateSafely(
            PointDashboardDirections.toPointDetails(RewardCategory.SPECIAL_REWARDS.key)
        )
    }

    /**
     * Same as onAtomRewardClick apart from RewardType.Special; the parameter keeps the
     * atomRewardsItem name even though a special reward is passed.
     */
    override fun onSpecialRewardClick(atomRewardsItem: RewardsItem) {
        if (!lifecycle.canNavigate() || lastClickTime + 1000 > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()
        val navigateTo = findNavController()
        navigateTo.navigateSafely(
            RedeemNavigation.actionRedeemFragment(
                atomRewardsItem,
                RewardType.Special
            )
        )
    }

}
