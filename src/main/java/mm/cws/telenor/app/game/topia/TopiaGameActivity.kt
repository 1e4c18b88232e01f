/*
 * Runs the Topia game screen: it puts a top bar and a bottom bar around a navigation container,
 * wires their buttons, and reacts to the coupon data and mute state that CouponViewModel
 * publishes. onCreate saves a coupon from the intent extra "tpcoupon" only on first creation, then
 * observes couponData and muted. Each coupon update refreshes the lucky chance count, the price
 * text and the history icon, and may open error or daily bonus popups. Navigation changes show the
 * bars, and allow background sound, only on the landing and level destinations.
 */
package mm.cws.telenor.app.game.topia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.api.model.responsemodel.topia.lifePrice
import mm.cws.telenor.app.api.model.responsemodel.topia.luckyChance
import mm.cws.telenor.app.game.topia.entrypoint.TopiaEntryPointViewModel
import mm.cws.telenor.app.game.topia.history.TopiaHistoryViewModel
import mm.cws.telenor.app.game.topia.packpurchase.TopiaCouponCallback
import mm.cws.telenor.app.game.topia.popup.TopiaBasicPopupDialog
import mm.cws.telenor.app.game.topia.popup.TopiaBasicPopupListener
import mm.cws.telenor.app.game.topia.popup.TopiaBuyLuckyChancePopup
import mm.cws.telenor.app.navigation.navigateWithOptions
import unnamed.ActivityTopiaGameBinding
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.CouponViewModel
import unnamed.DrawableResources
import unnamed.RawResourceIds
import unnamed.ResourceIds
import unnamed.AccountSessionManager
import unnamed.TopiaSettingsDialog
import unnamed.SoundEffectPlayer
import unnamed.StringResourceIds
import unnamed.TopiaNavigation
import unnamed.lastClickTime
import unnamed.setOnSafeClickCallback
import unnamed.showToast

@AndroidEntryPoint
class TopiaGameActivity : TopiaGameBaseActivity() {

    private lateinit var binding: ActivityTopiaGameBinding

    @Inject
    lateinit var cleverTapAnalytics: AnalyticsTracker

    private val couponViewModel: CouponViewModel by viewModels()
    private val historyViewModel: TopiaHistoryViewModel by viewModels()
    private val entryPointViewModel: TopiaEntryPointViewModel by viewModels()

    private lateinit var soundManager: SoundEffectPlayer

    /**
     * Destinations on which onNavDestinationChanged keeps both bars visible and lets the muted
     * value decide the sound.
     */
    private val navFragmentIds: Array<Int> by lazy {
        arrayOf(ResourceIds.topiaLandingFragment, ResourceIds.topiaLevelFragment)
    }

    /**
     * Stops with a toast when no balance is available, and stops silently when couponData or its
     * purchaseLife is null; a missing themeType falls back to 0.
     */
    private fun showBuyLuckyChancePopup() {
        Analytics.logEvent("GameT3_BuyMore")
        val availableBalance = couponViewModel.getAvailableBalance()
        if (availableBalance == null) {
            showToast("Something went wrong")
            return
        }
        val data = couponViewModel.couponData.value ?: return
        val purchaseLife = data.purchaseLife ?: return
        val themeType = data.themeType ?: 0
        TopiaBuyLuckyChancePopup.show(
            supportFragmentManager,
            purchaseLife,
            themeType,
            object : TopiaCouponCallback() {
                // On rejection, calls the base class's observeCoupon with both the coupon and
                // entry point view models.
                override fun onReject() {
                    super.onReject()
                    this@TopiaGameActivity.observeCoupon(couponViewModel, entryPointViewModel)
                }
            }
        )
    }

    private fun onBackButtonClick(view: View?) {
        Analytics.logEvent("GameT3_BackButton")
        cleverTapAnalytics.trackEvent("Topia Landing Page Click", mapOf("Click Action" to "Back Buttom"))
        onBackPressed()
    }

    private fun onBuyButtonClick(view: View?) {
        showBuyLuckyChancePopup()
    }

    private fun onBuyMoreButtonClick(view: View?) {
        showBuyLuckyChancePopup()
    }

    /**
     * Runs for every couponData emission, including null. An error response opens a popup that
     * finishes the activity when closed, but the method does not return, so the texts, icon and
     * sound below are still updated. An explicit null luckyChance replaces the count text with
     * null, because the "..." default applies only when the argument is omitted.
     */
    private fun onGetCouponData(data: TopiaCouponData?): ActivityTopiaGameBinding {
        if (data?.isErrorResponse() == true) {
            showCouponPopup(supportFragmentManager, data) {
                finish()
            }
        }
        setLuckyChanceText(data?.luckyChance)
        binding.tvBuyMoreCount.text = data.lifePrice
        // Only themeType 2 selects the Thingyan history image; any other value, or null data, uses
        // the default image.
        val isThingyan = data?.themeType == 2
        binding.ivWinHistory.setImageResource(
            if (isThingyan) DrawableResources.topia_bt_history_thingyan else DrawableResources.topia_bt_history
        )
        showDailyBonusPopup(data)
        ensureGameSoundOn()
        return binding
    }

    private fun onSettingClick(view: View?) {
        Analytics.logEvent("GameT3_setting")
        TopiaSettingsDialog.show(supportFragmentManager)
    }

    /**
     * lastClickTime is shared state and is updated only after a navigation succeeds. Example: a
     * tap at 5000 ms after one at 4500 ms gives 4500 + 1000 = 5500 > 5000, so the tap is ignored.
     */
    private fun onWinHistoryClick() {
        // Ignore taps within one second of the previous one
        if ((lastClickTime + 1000) > System.currentTimeMillis() || isDestroyed || isFinishing) {
            return
        }
        Analytics.logEvent("GameT3_WinHistory")
        navigateWithOptions(TopiaNavigation.winHistoryId())
        lastClickTime = System.currentTimeMillis()
    }

    private fun showDailyBonusPopup(data: TopiaCouponData?) {
        // Only a value of exactly 1 shows the popup; null data, a null flag or any other number
        // returns here.
        data?.isDailyBonusPopup?.takeIf { it == 1 } ?: return

        Analytics.logEvent("GameT3_DailyLuckyChance")
        TopiaBasicPopupDialog.show(
            supportFragmentManager,
            getString(StringResourceIds.congratulations),
            getString(StringResourceIds.topia_lucky_chance_msg),
            DrawableResources.topia_lucky_chance_cat_ic,
            callback = object : TopiaBasicPopupListener() {
                override fun onPopupClosed() {
                    super.onPopupClosed()
                    // Closing the popup calls resetCoupon, which the couponData observer then
                    // handles like any other update.
                    couponViewModel.resetCoupon()
                }
            }
        )
    }

    private fun ensureGameSoundOn() {
        couponViewModel
        val settings = AccountSessionManager.getDataManager()
        // Writes true to the muted setting only when isMuted() returns false; when it is already
        // true, nothing is written.
        if (!settings.isMuted()) {
            settings.setMuted(true)
        }
    }

    override fun getNavHostId(): Int? = ResourceIds.topia_game_nav_container

    override fun createContentView(inflater: LayoutInflater): View {
        binding = ActivityTopiaGameBinding.inflate(layoutInflater)
        binding.btBack.setOnClickListener(::onBackButtonClick)
        binding.layoutTxtBuyMore.setOnClickListener(::onBuyButtonClick)
        binding.ivTopBuyMore.setOnClickListener(::onBuyMoreButtonClick)
        binding.btSettings.setOnClickListener(::onSettingClick)
        binding.btWinHistory.setOnSafeClickCallback(::onWinHistoryClick)
        return binding.root
    }

    override fun onNavDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        super.onNavDestinationChanged(controller, destination, arguments)
        // Example: moving to topiaLevelFragment shows both bars; any destination outside
        // navFragmentIds hides them.
        val isNormalShowVisibility = navFragmentIds.contains(destination.id)
        binding.layoutTop.isVisible = isNormalShowVisibility
        binding.layoutBottom.isVisible = isNormalShowVisibility
        // Outside the listed destinations the sound always stops; on them the current muted value
        // is passed through, and a null value plays.
        onToggleGameSound(
            if (isNormalShowVisibility) {
                couponViewModel.muted.value
            } else {
                false
            }
        )
    }

    /**
     * Returns the progress bar root whatever viewId is passed.
     */
    override fun getViewByName(viewId: String?): View? = binding.progressBar.root

    fun onToggleGameSound(enabled: Boolean?) {
        // Only an explicit false stops the sound; both true and null start playback.
        if (enabled != false) {
            soundManager.play()
        } else {
            soundManager.stop()
        }
    }

    fun setLuckyChanceText(value: String? = "...") {
        binding.tvLuckyChanceCount.text = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent("GameT3_HomePage")
        cleverTapAnalytics.trackScreen("Topia Landing Page")
        // soundManager is lateinit and the muted observer uses it, so it must be assigned before
        // the observers below are registered.
        soundManager = SoundEffectPlayer(this, RawResourceIds.topia_game_sound)
        val initialCoupon = intent.getParcelableExtra<TopiaCouponData?>("tpcoupon")
        // Saving only when there is no saved state stops a recreated activity from replacing the
        // coupon the view model already holds with the intent's original copy.
        if (savedInstanceState == null) {
            if (initialCoupon != null) {
                couponViewModel.saveCoupon(initialCoupon)
            }
        }
        couponViewModel.couponData.observe(this) { data ->
            onGetCouponData(data)
        }
        couponViewModel.muted.observe(this) { onToggleGameSound(it) }
        historyViewModel.clearCacheIfNeeded()
    }
}
