/*
 * Runs the game's landing screen. It watches coupon data held in a view model scoped to the
 * activity. Each update fills a scrolling marquee, loads a header image sized to the screen width,
 * and shows an animated play button. Both images load through Glide only while the hosting
 * activity is still alive. Tapping play logs to two analytics trackers and then navigates to the
 * level screen.
 */
package mm.cws.telenor.app.game.topia.landing

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import javax.inject.Inject
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.api.model.responsemodel.topia.getMarqueText
import unnamed.AnalyticsTracker
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.BindingBaseFragment
import unnamed.CouponViewModel
import unnamed.DisplayUtil
import unnamed.DrawableResources
import unnamed.FragmentTopiaLandingBinding
import unnamed.RawResourceIds
import unnamed.ResourceIds
import unnamed.setOnSafeClickCallback

class TopiaLandingFragment : BindingBaseFragment<FragmentTopiaLandingBinding>() {
    @Inject
    lateinit var cleverTapAnalytics: AnalyticsTracker

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * coupon data.
     */
    private val viewModel by activityViewModels<CouponViewModel>()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentTopiaLandingBinding {
        return FragmentTopiaLandingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is never touched without a view.
        viewModel.couponData.observe(viewLifecycleOwner, ::onGetCouponData)

        binding.btPlay.setOnSafeClickCallback(::onPlayClicked)
    }

    private fun onGetCouponData(couponDetailsResponse: TopiaCouponData?): FragmentTopiaLandingBinding {
        binding.marqueeText.text = couponDetailsResponse.getMarqueText()
        // A TextView with marquee ellipsizing scrolls only while selected, so this starts the
        // scroll.
        binding.marqueeText.isSelected = true

        val imageView = binding.ivHeaderLogo
        val url = couponDetailsResponse?.headerLogo
        var header3x = url?.imgUrl3x
        val header2x = url?.imgUrl2x
        // Narrow screens get the 2x header image
        if (DisplayUtil.screenWidth < 750) {
            header3x = header2x
        }
        // Skip loading when the hosting activity is already gone
        val activity = imageView.context as? Activity
        // Loading goes ahead when the context is not an Activity at all, or when the activity is
        // neither destroyed nor finishing.
        if ((activity == null || !activity.isDestroyed) && (activity == null || !activity.isFinishing)) {
            var requestBuilder: RequestBuilder<*>? = null
            try {
                // The fragment's request manager ties the request to the fragment lifecycle, so it
                // is cancelled along with it.
                requestBuilder = Glide.with(this)
                    .load(header3x)
            } catch (e: Exception) {
                // A failure here is logged and leaves requestBuilder null, so the header keeps
                // whatever it already showed.
                AppLogger.logThrowable(e)
            }
            if (requestBuilder != null) {
                requestBuilder
                    .placeholder(DrawableResources.topia_landing_header)
                    .into(imageView)
            }
        }

        val btnImgv = binding.btPlay
        // This is a raw resource rather than a URL, and it gets no placeholder, unlike the header.
        val gifRes = RawResourceIds.topia_play_button
        btnImgv.visibility = View.VISIBLE
        val btnActivity = btnImgv.context as? Activity
        if ((btnActivity == null || !btnActivity.isDestroyed) && (btnActivity == null || !btnActivity.isFinishing)) {
            var requestBuilder: RequestBuilder<*>? = null
            try {
                requestBuilder = Glide.with(this)
                    .load(gifRes)
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
            }
            if (requestBuilder != null) {
                requestBuilder
                    .into(btnImgv)
            }
        }

        return binding
    }

    private fun onPlayClicked() {
        // Each tracker receives its own event name and payload for the same click.
        Analytics.logEvent("GameT3_Play")
        cleverTapAnalytics.trackEvent(
            "Topia Landing Page Click",
            mapOf("Click Action" to "Play Buttom")
        )
        navController.navigate(ResourceIds.topiaLevelFragment)
    }
}
