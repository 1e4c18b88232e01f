/*
 * Shows the earn-points screen. When the view is created it logs a page view, wires three buttons,
 * then observes the dashboard from the point-system view model and fills in the points text,
 * expiry line, details text and an image loaded with Glide. Taps leave the screen through the
 * deeplink navigator for the buy-pack URI, a FAQ web view, or the nav controller to point details
 * for the ATOM_REWARDS category.
 */
package mm.cws.telenor.app.point_system.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.point_system.PointSystemViewModel
import unnamed.AppLogger
import unnamed.DisplayUtil
import unnamed.FragmentEarnPointsBinding
import unnamed.HiltEarnPointsFragmentBase
import unnamed.PointsAnalyticsTracker
import unnamed.RewardCategory
import unnamed.StringResourceIds
import unnamed.buildNullablePointString
import unnamed.setDebouncedClickListener
import unnamed.formatNumber
import unnamed.hasValue
import unnamed.isLifecycleStarted
import unnamed.lastClickTime
import unnamed.openFaqWebView

@AndroidEntryPoint
class EarnPointsFragment : HiltEarnPointsFragmentBase<FragmentEarnPointsBinding>() {

    @Inject lateinit var deeplinkNavigator: DeeplinkNavigator
    @Inject lateinit var pointSystemAnalytics: PointsAnalyticsTracker

    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity rather than created for this fragment.
     */
    private val pointSystemViewModel by activityViewModels<PointSystemViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEarnPointsBinding =
        FragmentEarnPointsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pointSystemAnalytics.viewEarnPointsPage()

        binding.bindClickListeners()

        // Each emission rebinds every field. A null dashboard clears the texts and hides the
        // image, because imgUrl ends up null.
        pointSystemViewModel.loadDashboard().observe(viewLifecycleOwner) { dashboard ->
            binding.tvPoints.text = buildNullablePointString(dashboard?.totalPoint) {
                binding.root.context.getString(StringResourceIds.str_points, it)
            }

            // Expiry text is set only when both the point and the date have values. Otherwise the
            // chain yields null and the view's text is cleared.
            binding.tvExpiryInfo.text = dashboard?.mostExpiry
                ?.takeIf { item -> item.point.hasValue() && item.date.hasValue() }
                ?.let { item ->
                    getString(
                        StringResourceIds.s_point_will_be_exipred_on_s,
                        item.point?.formatNumber() ?: "",
                        item.date ?: ""
                    )
                }

            binding.tvDetails.text = dashboard?.howToEarnInfo?.details
            val imageItem = dashboard?.howToEarnInfo?.image
            // For example, a screen width of 720 picks imgUrl2x while 1080 keeps imgUrl3x. Either
            // URL may still be null when that size is absent.
            var imgUrl = imageItem?.imgUrl3x
            // Narrower screens get the 2x image
            if (DisplayUtil.screenWidth < 750) imgUrl = imageItem?.imgUrl2x

            binding.imageView.isVisible = imgUrl != null
            (binding.imageView.context as? Activity)?.takeIf { it.isDestroyed || it.isFinishing }?.let { return@observe }
            var request: RequestBuilder<Drawable>? = null
            try {
                // The request is bound to the application context, not the fragment. A failure
                // while building it is logged, and the image view is left unchanged.
                request = Glide.with(binding.imageView.context.applicationContext).load(imgUrl)
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
            }
            request?.into(binding.imageView)
        }
    }

    private fun FragmentEarnPointsBinding.bindClickListeners() {
        tvSecondary.setOnClickListener { navigateToAtomRewards(it) }

        // Does nothing when the view model returns no buy-pack URI.
        btBuyPack.setDebouncedClickListener { pointSystemViewModel.getBuyPackUri()?.let { deeplinkNavigator.handleUri(it) } }
        btFaq.setDebouncedClickListener { openFaqWebView(pointSystemViewModel) }
    }

    private fun navigateToAtomRewards(view: View) {
        // Ignore taps within a second of the previous one
        if (isLifecycleStarted(lifecycle) && lastClickTime + 1000L <= System.currentTimeMillis()) {
            lastClickTime = System.currentTimeMillis()

            val directions = PointSystemFragmentDirections
                .actionToPointDetails(RewardCategory.ATOM_REWARDS.key)

            findNavController().navigate(directions)
        }
    }
}
