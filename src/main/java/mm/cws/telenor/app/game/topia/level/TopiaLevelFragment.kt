/*
 * Shows three level buttons, highlights the level that the activity-shared coupon view model
 * reports as playable, and lets only that level go further. Tapping the playable level first
 * passes through an onboarding screen, unless the data manager already reports a status for that
 * level. It then starts the Unity host activity when the coupon balance is positive, or opens the
 * pack purchase sheet and retries once coupons reload. When the game returns RESULT_OK, its extras
 * write coupon count, level, theme and mute state back into the shared view model, whose playLevel
 * emission redraws the highlighted level.
 */
package mm.cws.telenor.app.game.topia.level

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import mm.cws.telenor.app.game.GameObject
import mm.cws.telenor.app.game.UnityGameHolderActivity
import mm.cws.telenor.app.game.topia.entrypoint.TopiaEntryPointViewModel
import mm.cws.telenor.app.game.topia.observeCoupon
import mm.cws.telenor.app.game.topia.packpurchase.TopiaBuyPackHostFragment
import mm.cws.telenor.app.game.topia.packpurchase.TopiaCouponCallback
import mm.cws.telenor.app.game.topia.popup.TopiaBasicPopupDialog
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModelAttribute
import unnamed.ActivityResultIntentContract
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.CouponViewModel
import unnamed.DrawableResources
import unnamed.FragmentTopiaLevelBinding
import unnamed.HiltBaseFragment
import unnamed.LocaleUtils
import unnamed.RawResourceIds
import unnamed.RingerMode
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import unnamed.TopiaLevelDirections
import unnamed.getLastClickTime
import unnamed.safeGetRingerType
import unnamed.isFragmentReady
import unnamed.isLifecycleReady
import unnamed.setLastClickTime
import unnamed.setOnSafeClickCallback

/**
 * Screen for selecting Topia levels and launching the game.
 */
class TopiaLevelFragment : HiltBaseFragment<FragmentTopiaLevelBinding>() {

    /**
     * Activity-scoped, so coupon, level and mute state are shared with other fragments of the same
     * activity, while the entry point model lives only as long as this fragment.
     */
    private val gameViewModel: CouponViewModel by activityViewModels()
    private val entryPointViewModel: TopiaEntryPointViewModel by viewModels()

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * fragment starts; results other than RESULT_OK, or with null data, are dropped.
     */
    private val gameLauncher = registerForActivityResult(
        ActivityResultIntentContract()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { applyResultIntent(it) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTopiaLevelBinding {
        return FragmentTopiaLevelBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each emitted
        // level redraws the three flags.
        gameViewModel.playLevel.observe(viewLifecycleOwner, ::setCurrentLevel)
        binding.ivLv1.setOnSafeClickCallback { onLevel1Click() }
        binding.ivLv2.setOnSafeClickCallback { onLevel2Click() }
        binding.ivLv3.setOnSafeClickCallback { onLevel3Click() }
    }

    private fun applyResultIntent(intent: Intent) {
        // Missing extras fall through as -1 for count, level and theme, and updateCoupon receives
        // those -1 values unchanged.
        val fanusModel = intent.getParcelableExtra<FanusBaseModelAttribute>("base.model")
        val themeType = intent.getIntExtra("THEME_TYPE", -1)
        val couponCount = intent.getIntExtra("COUPON_COUNT", -1)

        gameViewModel.updateCoupon(
            couponCount = couponCount,
            playLevel = fanusModel?.currentPlayLevel ?: -1,
            theme = themeType
        )

        // Mute is toggled rather than set, so it flips only when the returned value differs; an
        // absent extra defaults to the current value and changes nothing. For example, current
        // false and extra true leads to one toggleMute call.
        val currentMuted = gameViewModel.muted.value ?: false
        val newMuted = intent.getBooleanExtra("MUSIC_ENABLED", currentMuted)
        if (currentMuted != newMuted) {
            gameViewModel.toggleMute()
        }
    }

    private fun onLevel1Click() {
        AppLogger.logTaggedText("Topia", "LV_1_CLICK")
        Analytics.trackEvent("GameT3_Level1")
        selectLevel(1)
    }

    private fun onLevel2Click() {
        Analytics.trackEvent("GameT3_Level2")
        AppLogger.logTaggedText("Topia", "LV_2_CLICK")
        selectLevel(2)
    }

    private fun onLevel3Click() {
        Analytics.trackEvent("GameT3_Level3")
        AppLogger.logTaggedText("Topia", "LV_3_CLICK")
        selectLevel(3)
    }

    private fun selectLevel(level: Int) {
        val current = gameViewModel.playLevel.value
        // A null playLevel, such as before coupon data arrives, is treated like a locked level, so
        // every tap shows the popup until a level is emitted.
        if (current == null || current != level) {
            TopiaBasicPopupDialog.show(
                parentFragmentManager,
                getString(StringResourceIds.sorry),
                getString(StringResourceIds.topia_locked_level_msg),
                DrawableResources.topia_best_wishes_cat_ic
            )
        } else {
            // The game opens only after the onboarding listener reports dismissal, or right away
            // when onboarding is skipped.
            showOnBoardingIfNeeded(level, object : TopiaOnBoardingListener {
                override fun onDismissed() {
                    AppLogger.logTaggedText("Topia", "ON_BOARDING_COMPLETE [$level]")
                    onOpenUnity(level)
                }

                // Saved as null, since this object holds the fragment, which cannot be serialized;
                // a restored onboarding dialog then has no listener and its dismissal opens nothing.
                private fun writeReplace(): Any? = null
            })
        }
    }

    private fun onOpenUnity(level: Int) {
        // Returns silently when no coupon data has loaded, so the tap does nothing.
        val coupon = gameViewModel.couponData.value ?: return
        val balance = coupon.couponBalance ?: 0
        if (balance > 0) {
            val audio = gameViewModel.muted.value ?: true
            val isNormalMode = safeGetRingerType(activity) == RingerMode.MODE_NORMAL
            val theme = coupon.themeType ?: 0
            val levelData = coupon.levelData
            val userLife = coupon.boosterLife
            val availableBalance = gameViewModel.getAvailableBalance()

            // theme carries the tapped level number, while themeType carries the coupon's theme,
            // defaulting to 0.
            val gameObject = GameObject(
                game = "topia",
                isSoundEnabled = audio,
                isNormalModeEnabled = isNormalMode,
                couponBalance = coupon.couponBalance,
                currentPlayLevel = level,
                themeType = theme,
                theme = level,
                levelData = levelData,
                boosterLife = userLife,
                availableTotalBalance = availableBalance
            )

            // The intent is null when the fragment has no activity, in which case nothing is
            // launched and no analytics event is sent.
            val intent = activity?.let { currentActivity ->
                Intent(currentActivity, UnityGameHolderActivity::class.java).apply {
                    val dataManager = AccountSessionManager.getDataManager()
                    // The stored language wins, and the device locale is used only when none is
                    // stored.
                    val lang = dataManager.lang ?: LocaleUtils.currentLocale(context)
                    putExtras(
                        UnityGameHolderActivity.buildExtras(
                            gameObject.toString(),
                            lang,
                            dataManager.storedAuthKey,
                            dataManager.storedSequence
                        )
                    )
                }
            }
            intent?.let {
                gameLauncher.launch(it)
                Analytics.trackEvent("GameT3_PlayPage")
            }
        } else {
            // A null or zero balance leads here instead of to the game.
            TopiaBuyPackHostFragment.show(
                parentFragmentManager,
                coupon,
                isOnlyFireSuccessOnPlayNowClick = false,
                object : TopiaCouponCallback() {
                    override fun onReject() {
                        super.onReject()
                        // Readiness is checked both before subscribing and inside the callback,
                        // because the coupon reload can finish after the view is gone. The retry
                        // calls onOpenUnity again, so a balance that is still zero opens the
                        // purchase sheet once more.
                        if (this@TopiaLevelFragment.isFragmentReady()) {
                            viewLifecycleOwner.observeCoupon(
                                gameViewModel,
                                entryPointViewModel
                            ) {
                                if (this@TopiaLevelFragment.isFragmentReady()) {
                                    onOpenUnity(level)
                                }
                            }
                        }
                    }
                })
        }
    }

    private fun setCurrentLevel(level: Int?) {
        // A null level leaves the current flags untouched. Every flag is cleared before one is
        // set, so a level outside 1 to 3 leaves none selected.
        level ?: return
        binding.isLevel1Selected = false
        binding.isLevel2Selected = false
        binding.isLevel3Selected = false

        when (level) {
            1 -> {
                binding.isLevel1Selected = true
                binding.ivLv1Flag.loadFlagImage(RawResourceIds.ic_topia_level_flag_animated)
            }

            2 -> {
                binding.isLevel2Selected = true
                binding.ivLv2Flag.loadFlagImage(RawResourceIds.ic_topia_level_flag_animated)
            }

            3 -> {
                binding.isLevel3Selected = true
                binding.ivLv3Flag.loadFlagImage(RawResourceIds.ic_topia_level_flag_animated)
            }
        }
    }

    private fun ImageView.loadFlagImage(@androidx.annotation.DrawableRes res: Int) {
        // The view is made visible before the host check, so it stays visible even when the image
        // load is skipped.
        visibility = View.VISIBLE
        val host = context as? Activity
        // Only an Activity context is checked, and any other context goes on to load.
        if (host != null && (host.isDestroyed || host.isFinishing)) {
            return
        }
        val request = try {
            // The fragment ties the request to its lifecycle. Any failure is logged and the image
            // is skipped.
            Glide.with(this@TopiaLevelFragment)
                .load(res)
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
        // The request is null after an exception, so nothing is loaded into the view.
        request?.into(this)
    }

    private fun showOnBoardingIfNeeded(level: Int, listener: TopiaOnBoardingListener?) {
        val dm = AccountSessionManager.getDataManager()
        // When a status exists for this level, the listener fires immediately and no navigation
        // happens.
        if (dm.hasStatus(level)) {
            listener?.onDismissed()
            return
        }

        if (isLifecycleReady(lifecycle)) {
            // Ignore repeated navigation requests within one second.
            getLastClickTime().let { last ->
                if (last + 1_000L <= System.currentTimeMillis()) {
                    // Example: a last click at 5000 ms and a current time of 5800 ms gives 6000 >
                    // 5800, so the navigation is skipped and the stored time is not refreshed.
                    setLastClickTime(System.currentTimeMillis())
                    // The listener travels in the navigation arguments, which is why it defines
                    // writeReplace for saved state.
                    findNavController().navigate(
                        TopiaLevelDirections.openOnBoarding(level, listener)
                    )
                }
            }
        }

        // The flag is stored after every attempt, including when the lifecycle was not ready or
        // the one-second guard suppressed the navigation.
        dm.setStoredFlag(level, true)
    }
}
