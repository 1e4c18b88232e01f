/*
 * Shows the Bike Rush level list and launches the Unity game screen for a chosen level. The
 * activity-scoped BikeRushHostViewModel holds the shared state: coupon data, loading state, sound
 * setting and current level. A level tap goes through gotoGameScreen, which checks the coupon
 * balance and passes a GameObject as a string extra to UnityGameHolderActivity. When the game
 * returns RESULT_OK, onGamePlayed writes the returned attributes and sound setting back into the
 * host view model, then may relaunch the game or navigate elsewhere. The history and
 * seasonal-winner buttons share a one-second tap throttle.
 */
package mm.cws.telenor.app.game.bikerush.levels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import unnamed.BikeRushLevelsBinding

import unnamed.FacebookFirebaseTracker as AnalyticsTracker
import unnamed.RingerMode as GameMode
import unnamed.LocaleUtils
import unnamed.Session
import unnamed.safeGetRingerType as getGameMode
import unnamed.isLifecycleStarted
import unnamed.lastNavigationTime

import mm.cws.telenor.app.game.bikerush.BaseFragment
import unnamed.LevelsAdapter
import unnamed.LevelsNavDirections

import unnamed.LevelConfig

import mm.com.atom.store.R

import mm.cws.telenor.app.game.UnityGameHolderActivity
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel
import mm.cws.telenor.app.game.bikerush.popup.BikeRushPopup
import mm.cws.telenor.app.mvp.model.UserSession
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModelAttribute
import mm.cws.telenor.app.game.GameObject

class BikeRushLevelsFragment : BaseFragment<BikeRushLevelsBinding>() {

    @Inject
    lateinit var dataManager: UserSession

    private val hostViewModel: BikeRushHostViewModel by activityViewModels()
    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; results other than RESULT_OK, such as a back-press cancel, are
     * dropped without touching the host view model.
     */
    private val gameResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onGamePlayed(result.data)
            }
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BikeRushLevelsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initUI()
        trackEvent("GameTT_PlayPage")
    }

    private fun BikeRushLevelsBinding.initUI() {
        historyButton.setOnClickListener {
            openHistory()
        }
        winnersButton.setOnClickListener {
            openSeasonalWinners()
        }
        // Rebuilds the adapter on every non-null level emission, so locked and unlocked levels
        // follow the host view model; null emissions keep whatever adapter is already set.
        hostViewModel.currentPlayLevel.observe(viewLifecycleOwner) {
            if (it != null) {
                levelsRecycler.adapter = LevelsAdapter(
                    LevelConfig.levels(),
                    it,
                    this@BikeRushLevelsFragment::gotoGameScreen,
                    this@BikeRushLevelsFragment::onLockedLevelClick
                )
            }
        }
        // The fetch starts only after the listeners and the level observer above are attached.
        loadHostData()
    }

    private fun loadHostData() {
        hostViewModel.fetchCouponData()
    }

    private fun gotoGameScreen() {
        // With no coupon data yet, the tap is ignored silently and no message is shown.
        val data = hostViewModel.couponFlow.value ?: return

        val loadingState = hostViewModel.loadingState.value
        if (loadingState?.isLoading == true) {
            showMessage("Loading. Please try again after some time.")
            return
        }

        // A null balance maps to -1, so missing and zero balances both go to the not-enough-chance
        // screen; a balance of 1 passes through.
        if ((data.couponBalance ?: -1) <= 0) {
            AnalyticsTracker.logEvent("GameTT_NoChance")
            navigateNotEnoughChance()
            return
        }

        // theme falls back to 1 when currentPlayLevel is null, while currentPlayLevel itself is
        // passed as is, possibly null; themeType defaults to 0.
        val gameObject = GameObject(
            game = "bike-rush",
            isSoundEnabled = isMusicEnabled(),
            isNormalModeEnabled = isNormalMode(),
            couponBalance = data.couponBalance,
            theme = data.currentPlayLevel ?: 1,
            levelData = data.levelData,
            totalCoins = data.totalCoins,
            currentPlayLevel = data.currentPlayLevel,
            themeType = data.themeType ?: 0
        )

        val intent = Intent(requireContext(), UnityGameHolderActivity::class.java)
        intent.putExtras(
            UnityGameHolderActivity.createExtras(
                gameObject.toString(),
                dataManager.token.orEmpty(),
                dataManager.isTutorialShown(),
                dataManager.language
            )
        )
        gameResultLauncher.launch(intent)
        Session.sessionState.flush()
    }

    private fun isMusicEnabled(): Boolean {
        // Sound is forced off outside normal ringer mode; for example, a saved soundOn of true
        // with a non-normal mode still yields false.
        return (hostViewModel.soundOn.value ?: false) && isNormalMode()
    }

    private fun isNormalMode(): Boolean {
        return getGameMode(activity) == GameMode.MODE_NORMAL
    }

    private fun onGamePlayed(data: Intent?) {
        if (data == null) return
        data.getParcelableExtra<FanusBaseModelAttribute>("base.model")?.let {
            hostViewModel.applyFanusAttributes(it)
        }
        // If the game did not return MUSIC_ENABLED, the current setting is written back unchanged.
        val isMusicEnabled = data.getBooleanExtra("MUSIC_ENABLED", isMusicEnabled())
        hostViewModel.setIsSoundOn(isMusicEnabled)

        // PLAY_AGAIN wins over the other flags, and the leaderboard flag wins over my-tickets;
        // each action waits in launchWhenStarted until the fragment is at least STARTED, so
        // navigation never runs on a stopped fragment.
        if (data.getBooleanExtra("PLAY_AGAIN", false)) {
            lifecycleScope.launchWhenStarted {
                gotoGameScreen()
            }
        } else {
            val isLeaderboardClicked = data.getBooleanExtra("is.leaderboard.clicked", false)
            val isMyTicketsClicked = data.getBooleanExtra("is.my.ticket.clicked", false)
            if (isLeaderboardClicked) {
                lifecycleScope.launchWhenStarted {
                    gotoLeaderboard()
                }
            } else if (isMyTicketsClicked) {
                lifecycleScope.launchWhenStarted {
                    trackEvent("GameTT_GP_Ticket")
                    navigator().navigate(LevelsNavDirections.actionMyTicket())
                }
            }
        }
    }

    private fun gotoLeaderboard() {
        navigator().navigate(LevelsNavDirections.actionLeaderboard())
    }

    private fun onLockedLevelClick() {
        BikeRushPopup.show(
            parentFragmentManager,
            getString(R.string.sorry_caps_exclaim),
            getString(R.string.bike_rush_locked_level_msg)
        )
    }

    private fun openHistory() {
        // ignore taps within a second of the last navigation
        if(!this.lifecycle.isLifecycleStarted() || lastNavigationTime + 1000L  > System.currentTimeMillis()){return}
        // The timestamp is written only after both checks pass, and openSeasonalWinners reads and
        // writes the same lastNavigationTime, so a tap at 5000 ms blocks taps on either button
        // until after 6000 ms.
        lastNavigationTime = System.currentTimeMillis()

        findNavController().navigate(LevelsNavDirections.actionHistory())
        trackEvent("GameTT_MyHistory")
    }

    private fun openSeasonalWinners() {
        // ignore taps within a second of the last navigation
        if(!this.lifecycle.isLifecycleStarted() || lastNavigationTime + 1000L  > System.currentTimeMillis()){return}
        lastNavigationTime = System.currentTimeMillis()

        findNavController().navigate(LevelsNavDirections.actionSeasonalWinners())
        trackEvent("GameTT_SeasonalWinners")
    }

    private fun navigateNotEnoughChance() {
        findNavController().navigate(R.id.bikeRushNotEnoughLuckyChanceFragment)
    }
}
