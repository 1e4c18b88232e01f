/*
 * Shows the bike rush score and info header. It is bound to the activity-scoped host view model,
 * so it shares sound and game state with the host activity. When the view is created, it binds the
 * view model, makes the music toggle and soundtrack player follow the soundOn stream, and sets up
 * the back, buy-more, coin-share and how-to-play clicks, each of which logs an analytics event.
 * Sound works as a round trip: a click stores the toggle state in the view model, and the observer
 * then starts or stops playback.
 */
package mm.cws.telenor.app.game.bikerush

import unnamed.BikeRushScoreInfoBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.FacebookFirebaseTracker as AnalyticsTracker
import unnamed.HowToPlayPopup
import mm.cws.telenor.app.game.bikerush.landing.BikeRushLandingFragment
import mm.cws.telenor.app.game.bikerush.popup.CoinSharePopup
import mm.cws.telenor.app.game.bikerush.usecase.SoundManager
import mm.cws.telenor.app.trackEvent
import mm.com.atom.store.R
import unnamed.autoCleaned

class BikeRushScoreInfoFragment : BaseFragment<BikeRushScoreInfoBinding>() {
    /**
     * activityViewModels returns the same instance that BikeRushGameActivity uses.
     */
    private val hostViewModel: BikeRushHostViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BikeRushScoreInfoBinding {
        return BikeRushScoreInfoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding

        // setup UI components
        initUi(binding)

        // bind how-to-play info
        bindHowToPlayClick(binding)
    }

    private fun bindHowToPlayClick(binding: BikeRushScoreInfoBinding) {
        binding.howToPlay.setOnClickListener {
            HowToPlayPopup.show(parentFragmentManager)
            trackEvent("GameTT_howtoplay")
        }
    }

    /**
     * Needs requireContext and viewLifecycleOwner, so it may be first read only after the view
     * exists, as the soundOn observer does.
     */
    private val soundManager: SoundManager by autoCleaned {
        SoundManager(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            soundResId = R.raw.bike_rush_sound_track,
        )
    }

    private fun initUi(binding: BikeRushScoreInfoBinding) {
        binding.viewModel = hostViewModel

        hostViewModel.soundOn.observe(viewLifecycleOwner) { isSoundOn ->
            binding.music.isChecked = isSoundOn == true
            val soundManager = this@BikeRushScoreInfoFragment.soundManager
            if (isSoundOn == true) {
                soundManager.play()
            } else {
                soundManager.stop()
            }
        }

        binding.music.setOnClickListener {
            // Stores the toggle's checked state as read when the click listener runs; the soundOn
            // observer then updates playback.
            hostViewModel.setIsSoundOn(this@BikeRushScoreInfoFragment.binding.music.isChecked)
            trackEvent("GameTT_music")
        }

        binding.back.setOnClickListener {
            val currentDestination = navController.currentDestination
            // The back event is logged only on the landing destination, but the back press is
            // passed to the activity in every case.
            if (currentDestination != null && currentDestination.id == R.id.bikeRushLandingFragment) {
                AnalyticsTracker.logEvent("GameTT_BackButton")
            }
            activity?.onBackPressed()
        }

        // Lets data-bound LiveData expressions in the layout refresh with this view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.marquee.isSelected = true
        // True only when this fragment's parent is a BikeRushLandingFragment.
        binding.isInLandingFragment = isInLandingFragment()

        binding.buyMore.setOnClickListener {
            AnalyticsTracker.logEvent("GameTT_BuyMore")
            navController.navigate(R.id.bikeRushBuyLifeFragment)
        }
        binding.coinShare.setOnClickListener {
            val fragManager = parentFragmentManager
            CoinSharePopup.show(fragManager)
            trackEvent("GameTT_CoinShare")
        }

    }

    private fun isInLandingFragment(): Boolean {
        return parentFragment is BikeRushLandingFragment
    }
}
