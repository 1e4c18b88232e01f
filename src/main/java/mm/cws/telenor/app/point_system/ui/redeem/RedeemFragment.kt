/*
 * Shows one reward's details and runs its redemption. onViewCreated fills the views from the
 * navigation argument, wires up the favourite toggle, the redeem button and a buy-pack link, and
 * observes the dashboard so that redeem is enabled only when the balance covers the cost. A
 * redemption may first pass a confirmation dialog, then calls the redeem view model, then shows a
 * success dialog; closing that dialog refreshes the shared dashboard and then navigates up, opens
 * the coupon screen or shows a toast. Dashboard and star status live in activity-scoped view
 * models shared with other screens, while the favourite and redeem view models belong to this
 * fragment alone.
 */
package mm.cws.telenor.app.point_system.ui.redeem

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.point_system.PointSystemViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.point_system.data.model.CouponOptions
import mm.cws.telenor.app.point_system.data.model.Redeem
import mm.cws.telenor.app.point_system.data.model.RedeemSuccess
import mm.cws.telenor.app.point_system.ui.point_details.PointDetailsViewModel
import unnamed.HiltBindingFragment
import unnamed.DialogRedeemBinding
import unnamed.DisplayUtil
import unnamed.DrawableResources as D
import unnamed.FragmentRedeemBinding
import unnamed.PointsAnalyticsTracker
import unnamed.RedeemFragmentInjector
import unnamed.PointSystemConfig
import unnamed.RedeemFragmentArgs
import unnamed.RedeemImages
import unnamed.StringResourceIds as S
import unnamed.formatNumber
import unnamed.isFragmentReady
import unnamed.canNavigate
import unnamed.lastClickTime
import unnamed.logThrowable
import unnamed.setOnSafeClickListener

@AndroidEntryPoint
class RedeemFragment : HiltBindingFragment<FragmentRedeemBinding>() {

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var pointSystemAnalytics: PointsAnalyticsTracker

    @Inject
    lateinit var pointSystemConfig: PointSystemConfig

    private val navArgs by navArgs<RedeemFragmentArgs>()
    /**
     * A getter, so every access reads the item again from navArgs rather than caching it.
     */
    private val rewardsItem get() = navArgs.rewardsItem

    /**
     * Hands the fragment-scoped redeem view model to the base class as its viewModel.
     */
    override val viewModel: AppApiViewModel
        get() = redeemViewModel

    private val pointSystemViewModel by activityViewModels<PointSystemViewModel>()
    private val starStatusViewModel by activityViewModels<StarStatusSharedViewModel>()
    /**
     * ownerProducer = this scopes the view model to this fragment, so it is not shared with other
     * screens and is cleared along with the fragment.
     */
    private val pointDetailsViewModel by viewModels<PointDetailsViewModel>(ownerProducer = { this })
    private val redeemViewModel by viewModels<RedeemViewModel>(ownerProducer = { this })

    /**
     * Throws ClassCastException if the generated component does not implement
     * RedeemFragmentInjector.
     */
    override fun inject() {
        (generatedComponent() as RedeemFragmentInjector).inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentRedeemBinding {
        return FragmentRedeemBinding.inflate(inflater, parent, false)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadLogo()

        binding.tvPartner.text = rewardsItem.partner
        binding.tvTitle.text = rewardsItem.title
        binding.tvDesc.text = rewardsItem.desc
        // A null cost is shown as "0" here, but other checks still treat null differently from
        // 0.0.
        val redeemPoint = rewardsItem.redeemPoint?.formatNumber() ?: "0"
        binding.tvRedeemWithPoints.text = getString(
            S.redeem_with_points,
            redeemPoint
        )

        binding.ivFavourite.setOnClickListener {
            pointDetailsViewModel.toggleFavourite(rewardsItem)
        }

        binding.btnRedeem.setOnClickListener {
            // Free non-telco rewards are redeemed without the confirmation dialog
            val isFreePack = !isTelco(rewardsItem.type) && rewardsItem.redeemPoint == 0.0
            if (isFreePack) {
                redeemReward()
            } else {
                showPointsDialog()
            }
        }

        binding.tvGetMorePoint.setOnSafeClickListener {
            // If the view model has no buy-pack URI, the click does nothing.
            val buyPackUri = pointSystemViewModel.getBuyPackUri() ?: return@setOnSafeClickListener
            deeplinkNavigator.handleUriWithMapping(buyPackUri)
        }

        val myRewardId = rewardsItem.keyword
        // Without a keyword the heart icon never shows the stored favourite state, although
        // tapping it still toggles.
        if (myRewardId != null) {
            pointDetailsViewModel.observeFavourite(myRewardId)
                .observe(viewLifecycleOwner) {
                    // Any non-empty result counts as a favourite and shows the filled heart.
                    val drawable = if (!it.isNullOrEmpty()) {
                        D.ic_heart_sweet_pink_filled
                    } else {
                        D.ic_heart_sweet_pink
                    }
                    binding.ivFavourite.setImageResource(drawable)
                }
        }

        pointSystemViewModel.loadDashboard()
            .observe(viewLifecycleOwner) { dashboard ->
                val totalPoint = dashboard?.totalPoint ?: 0.0
                val requiredPoint = rewardsItem.redeemPoint ?: 0.0

                viewLifecycleOwner.lifecycleScope.launch {
                    // A null dashboard counts as 0 points. Example: a balance of 500 against a
                    // cost of 800 shows the link and disables redeem, while 800 against 800 hides
                    // the link and enables redeem. isInvisible keeps the link's layout space.
                    binding.tvGetMorePoint.isInvisible = totalPoint >= requiredPoint
                    // The button's enabled state follows the link's visibility, so both come from
                    // the same comparison.
                    binding.btnRedeem.isEnabled = binding.tvGetMorePoint.isInvisible
                }
            }

        binding.composeView.setContent {
            // Observes the dashboard again inside Compose, and draws the images only once the
            // dashboard has a non-null image list.
            val dashboard by pointSystemViewModel.loadDashboard().observeAsState()
            val images = dashboard?.imageForRedeemPage
            if (images != null) {
                RedeemImages(images)
            }
        }
    }


    private fun loadLogo() {
        val ivLogo = binding.ivLogo
        // Screens at least 750 wide get the 3x logo; narrower ones get the 2x logo.
        val logoSelected = if (DisplayUtil.screenWidth >= 750) {
            rewardsItem.logo?.imgUrl3x
        } else {
            rewardsItem.logo?.imgUrl2x
        }

        val activityOrNull = ivLogo.context as? Activity
        // Skips the load when the view belongs to an activity that is destroyed or finishing;
        // non-activity contexts always load.
        val shouldLoad = (activityOrNull == null || activityOrNull.isDestroyed.not()) &&
                (activityOrNull == null || activityOrNull.isFinishing.not())

        if (shouldLoad) {
            val request = try {
                // Binds Glide to the application context rather than the activity; if the call
                // throws, the error is logged and the logo is not loaded.
                Glide.with(ivLogo.context.applicationContext)
                    .load(logoSelected)
            } catch (e: Exception) {
                e.logThrowable()
                null
            }
            request?.apply {
                placeholder(D.icon_tm_blue_multi_ac)
                error(D.icon_tm_blue_multi_ac)
                into(ivLogo)
            }
        }
    }

    private fun showPointsDialog() {
        // Shows nothing unless the fragment is resumed.
        if (isResumed.not()) return

        val view = DialogRedeemBinding.inflate(layoutInflater)
        val pointText = getString(S.points)
        val points = rewardsItem.redeemPoint?.formatNumber()
        // A null cost leaves both the points text and the message null.
        view.tvPoints.text = points?.let { "$it $pointText" }

        val rewardTitle = rewardsItem.title
        val redeemPoint = rewardsItem.redeemPoint?.formatNumber()
        view.tvMessage.text = redeemPoint?.let {
            getString(S.s_points_will_be_deducted_for_s, it, rewardTitle.orEmpty())
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setView(view.root)
            .show()

        view.btnConfirm.setOnClickListener {
            // Check again, the fragment may no longer be ready when the dialog is confirmed
            if (isFragmentReady()) redeemReward()
            // The dialog closes whether or not the redemption started.
            dialog.dismiss()
        }

        view.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun redeemReward() {
        // Each call adds an observer to the LiveData returned by this redeem call. A null result
        // is tracked as a failed redemption and nothing else happens.
        redeemViewModel.redeem(rewardsItem).observe(viewLifecycleOwner) redeem@{ redeem ->
            if (redeem == null) {
                pointSystemAnalytics.trackRedeem(navArgs.rewardType, rewardsItem.category, false)
                return@redeem
            }

            pointSystemAnalytics.trackRedeem(navArgs.rewardType, rewardsItem.category, true)

            showRedeemSuccess(redeem.redeemSuccess) { couponOptions ->
                refreshDashboard(redeem)
                // Navigation is debounced by one second through the shared lastClickTime. Example:
                // lastClickTime 10_000 and now 10_500 skips navigation; at 11_000 it proceeds.
                if (lifecycle.canNavigate() && lastClickTime + 1_000 <= System.currentTimeMillis()) {
                    lastClickTime = System.currentTimeMillis()
                    val navController = findNavController()

                    // With no coupon, a telco reward returns to the previous screen and any other
                    // type shows a toast.
                    if (couponOptions == null) {
                        if (isTelco(redeem.redeemSuccess?.type)) {
                            navController.navigateUp()
                        } else {
                            onDisplayToast(S.sorry_please_come_back_later, 1)
                        }
                    } else {
                        navController.navigate(
                            RedeemCouponFragmentDirections.actionToRedeemCouponFragment(
                                rewardsItem,
                                couponOptions
                            )
                        )
                    }
                }
            }
        }
    }

    private fun showRedeemSuccess(redeemSuccess: RedeemSuccess?, callback: (CouponOptions?) -> Unit) {
        // When skipped, the callback runs at once with null, so free rewards never show a success
        // dialog and never reach the coupon screen.
        val shouldNotShow = rewardsItem.redeemPoint == 0.0 ||
                redeemSuccess == null ||
                isResumed.not()

        if (shouldNotShow) {
            callback(null)
        } else {
            val view = DialogRedeemBinding.inflate(layoutInflater)
            view.tvPoints.isVisible = false
            view.ivAtomPoint.isVisible = false
            // redeemSuccess is smart-cast to non-null here because a null value takes the branch
            // above.
            view.tvTitle.text = redeemSuccess.title
            view.tvMessage.text = redeemSuccess.message
            view.btnConfirm.setText(S.ok_caps)

            val dialog = AlertDialog.Builder(requireContext())
                .setView(view.root)
                .setCancelable(false)
                .setOnDismissListener {
                    // Options whose couponCode is null or blank count as having no coupon.
                    val couponOptions = redeemSuccess.options
                        ?.takeIf { it.couponCode.isNullOrBlank().not() }
                    callback(couponOptions)
                }
                .show()

            view.btnConfirm.setOnClickListener {
                dialog.dismiss()
            }

            view.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    private fun refreshDashboard(redeem: Redeem) {
        // Does nothing without a dashboard in the response or when the fragment is no longer
        // added.
        val dashboard = redeem.dashboard ?: return
        if (!isAdded) return

        pointSystemViewModel.refreshDashboardAndBalance()
        // Sets the dashboard returned by the redeem call right after the refresh request, then
        // refreshes star status from that same dashboard.
        pointSystemViewModel.setDashboard(dashboard)
        starStatusViewModel.refreshStarStatus(dashboard)
    }

    /**
     * Exact, case-sensitive match; a null type is never telco.
     */
    private fun isTelco(type: String?) = type == "telco"
}
