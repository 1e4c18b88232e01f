/*
 * Shows the bike rush landing screen. Header and prize images come from the landing view model,
 * and buttons navigate to play, terms, seasonal prize and grand prize destinations while logging
 * analytics events. The activity-scoped host view model supplies the coupon flow and click
 * throttling. The fragment-scoped landing view model is handed that flow and exposes the image
 * LiveData the view observes. Rapid repeat clicks are guarded by the host throttle, by the
 * GamePrefs last-click time, or by both.
 */
package mm.cws.telenor.app.game.bikerush.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import unnamed.LandingFragmentBinding
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushCouponData
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel
import mm.cws.telenor.app.game.bikerush.BaseBindingFragment
import unnamed.BikeRushNavigationEvent
import unnamed.FacebookFirebaseTracker as AnalyticsTracker
import unnamed.GamePrefs
import unnamed.DisplayUtil

class BikeRushLandingFragment : BaseBindingFragment<LandingFragmentBinding>() {

    /**
     * This view model is activity-scoped, so it is shared with the host activity's other
     * fragments.
     */
    private val hostViewModel: BikeRushHostViewModel by activityViewModels()
    private val landingViewModel: BikeRushLandingViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = hostViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onViewCreated observes the image LiveData, so the landing view
        // model has its source when bindHeaderImages runs.
        landingViewModel.setCouponData(hostViewModel.couponFlow)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LandingFragmentBinding {
        return LandingFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.logEvent("GameTT_Home")
        // Play passes two gates: the host's runThrottled from setClickAction, and the GamePrefs
        // resumed and 1000 ms last-click check. GameTT_Play is logged even when the inner check
        // blocks navigation.
        binding.ivPlay.setClickAction {
            if (GamePrefs.isLifecycleResumed(lifecycle)
                && GamePrefs.getLastClickTime() + 1000 <= System.currentTimeMillis()
            ) {
                GamePrefs.setLastClickTime(System.currentTimeMillis())
                findNavController().navigate(BikeRushNavigationEvent.play())
            }
            logFragmentEvent("GameTT_Play")
        }
        binding.tvTnc.setClickAction {
            navigator().navigate(BikeRushNavigationEvent.tnc())
            logFragmentEvent("GameTT_TNC")
        }
        binding.ivSeasonalWinner.setClickAction {
            navigator().navigate(BikeRushNavigationEvent.seasonalPrize())
            logFragmentEvent("GameTT_SeasonalPrize")
        }
        // Both grand prize views use a plain listener, so only the GamePrefs check throttles them,
        // and the event is logged only when navigation happens.
        binding.ivGrandPrize.setOnClickListener(::onGrandPrizeClick)
        binding.ivGrandPrizeOverlay.setOnClickListener(::onGrandPrizeClick)
        bindHeaderImages()
        AnalyticsTracker.logEvent("GameTT_HomePage")
    }

    private fun bindHeaderImages() {
        observeImage(binding.tvHeaderLogo, landingViewModel.headerLogo)
        observeImage(binding.ivGrandPrize, landingViewModel.grandPrizeButton)
        observeImage(binding.ivSeasonalPrize, landingViewModel.seasonalButton)
    }

    private fun observeImage(imageView: ImageView, data: LiveData<BikeRushCouponData.Image?>) {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view binds fresh ones.
        data.observe(viewLifecycleOwner) { image ->
            setImage(imageView, image)
        }
    }

    private fun onGrandPrizeClick(view: View?) {
        if (GamePrefs.isLifecycleResumed(lifecycle)
            && GamePrefs.getLastClickTime() + 1000 <= System.currentTimeMillis()
        ) {
            GamePrefs.setLastClickTime(System.currentTimeMillis())
            findNavController().navigate(BikeRushNavigationEvent.grandPrize())
            logFragmentEvent("GameTT_GrandPrize")
        }
    }

    // Narrow screens load the 2x asset instead of the 3x one.
    private fun setImage(imageView: ImageView, image: BikeRushCouponData.Image?) {
        var link = image?.jsonMember3x
        if (DisplayUtil.screenWidth < 750) {
            link = image?.jsonMember2x
        }
        // Example: at width 720, with 3x present but 2x null, the link becomes null and the view
        // is hidden. A null image also hides the view.
        imageView.visibility = if (link == null) View.GONE else View.VISIBLE
        Glide.with(imageView.context).load(link).into(imageView)
    }

    // Clicks go through the host view model's 1000 ms throttle.
    private fun View.setClickAction(block: () -> Unit) {
        setOnClickListener { hostViewModel.runThrottled(1000L, block) }
    }
}
