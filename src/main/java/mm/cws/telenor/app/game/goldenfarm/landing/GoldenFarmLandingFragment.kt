/*
 * Runs the landing screen of a coupon-based game. It observes balance and life-purchase resources
 * from the view model, shows dialogs for each outcome, and starts the game activity, then reads
 * its result back to update the balance, theme and music. Button clicks lead to play, buy,
 * rewards, terms or back, and playing with no coupons falls through to the buy flow. The view
 * model's pending flags make each observer act on a SUCCESS or ERROR once and ignore later
 * emissions until the flag is cleared elsewhere. Music follows the lifecycle: it starts in
 * onResume and whenever musicState turns on, and it is released in onPause.
 */
package mm.cws.telenor.app.game.goldenfarm.landing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.GoldenFarmBaseAttribute
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.data.model.DismissType
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.game.GameObject
import mm.cws.telenor.app.game.UnityGameHolderActivity
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment
import unnamed.FacebookFirebaseTracker as Analytics
import unnamed.AnalyticsEvents
import unnamed.CleverTapAnalytics
import unnamed.GameEventTracker
import unnamed.GoldenFarmLandingFragmentArgs
import unnamed.HomeSessionManager
import unnamed.LocaleUtils
import unnamed.RingerMode
import unnamed.safeGetRingerType
import unnamed.ThemeBinding
import unnamed.ThemeDialogHelper
import unnamed.reloadActivity
import unnamed.showMessageDialog

/**
 * Hilt injects the three lateinit fields when the fragment attaches, so nothing may read them
 * before then.
 */
@AndroidEntryPoint
class GoldenFarmLandingFragment : GoldenFarmLandingBaseFragment() {

    @Inject
    lateinit var dataManager: HomeSessionManager

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var cleverTapAnalytics: CleverTapAnalytics

    /**
     * Non-null only between onCreateView and onDestroyView; setRootVisibility and the observers
     * use binding!! and rely on running inside that window, which viewLifecycleOwner guarantees
     * for the observers.
     */
    private var binding: ThemeBinding? = null
    /**
     * Holds at most one player, because startMusic always releases the previous one before
     * creating another.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Keeps the offer dialog from checkIsStar so that PackPurchaseFragment's onDismiss can show it
     * again; onComplete sets it back to null.
     */
    private var dialog: Dialog? = null

    private val viewModel: GoldenFarmLandingViewModel by viewModels()
    private val args by navArgs<GoldenFarmLandingFragmentArgs>()



    /**
     * Also holds the current themeType, which launchGame passes to the game and applyTheme updates
     * from the game's result.
     */
    private val dialogManager = ThemeDialogHelper()

    /**
     * Returns true when the response can be handled normally; a 202 response shows
     * an offer dialog or a message dialog instead and returns false.
     */
    private fun checkIsStar(responseCode: Int?, attribute: GoldenFarmBaseAttribute?): Boolean {
        // Any other code, including a null one, counts as a normal response.
        if (responseCode != 202) return true

        // A missing or blank offerID sends the 202 case to the plain message dialog branch, whose
        // dismissal finishes the activity.
        val offerId = attribute?.offerID?.takeIf { it.isNotBlank() }
        return if (offerId != null) {
            Analytics.logEvent("STARGame_Non_SorryPage")
            dialog = dialogManager.createDialog(
                requireContext(),
                DialogData(
                    title = attribute?.title,
                    descriptionTop = attribute?.message,
                    icon = R.drawable.game_non_star,
                    okTitle = getString(R.string.buy_now),
                    cancelTitle = getString(R.string.cancel),
                    isCancelable = false,
                    okCallBack = {
                        activity?.supportFragmentManager?.let { fm ->
                            Analytics.logEvent("STARGame_Non_Sorry_Buy")
                            // The purchase sheet is shown through the activity's fragment manager,
                            // and its callbacks decide whether the offer dialog comes back or the
                            // activity reloads.
                            PackPurchaseFragment.show(
                                fragmentManager = fm,
                                type = attribute?.offerType,
                                offerId = offerId,
                                callback = object : PackPurchaseFragment.PackPurchaseCallBack() {
                                    override fun onDismiss() {
                                        // Show the offer dialog again once the fragment is resumed
                                        lifecycleScope.launch {
                                            // withResumed suspends until the lifecycle is at least
                                            // RESUMED, so the dialog is never shown while the
                                            // fragment is paused or stopped.
                                            delay(100)
                                            withResumed { dialog?.show() }
                                        }
                                    }

                                    override fun onComplete() {
                                        Analytics.logEvent("STARGame_Non_PackSuccess_Popup")

                                        // With the reference cleared, a later onDismiss finds
                                        // dialog null and does not show the offer again.
                                        dialog = null
                                        activity?.let { it.reloadActivity(true) }
                                    }
                                }
                            )
                        }
                    },
                    dismissCallback = { activity?.finish() }
                )
            )

            // Both 202 branches return false, so the caller skips its normal success handling,
            // such as the auto-play launch or the purchase-success dialog.
            false
        } else {
            showMessageDialog(title = attribute?.title, message = attribute?.message,
                onDismissed = { activity?.finish() })
            false
        }
    }

    /**
     * Coupons come from balanceState unless the caller passes a count. For null, zero or a
     * negative count (null becomes -1, and -1 <= 0), the buy dialog opens with no view, which
     * selects its sorry texts.
     */
    private fun launchGame(coupon: Int? = viewModel.balanceState.value) {
        if ((coupon ?: -1) <= 0) {
            onBuyClicked()
            return
        }

        val balance = viewModel.couponBalance
        // Without levelData the method returns quietly and no game starts.
        val levelData = balance?.levelData ?: return

        val gameObj = GameObject(
            game = "featured-star",
            isSoundEnabled = isMusicEnabled(),
            isNormalModeEnabled = isNormalMode(),
            couponBalance = coupon,
            themeType = dialogManager.themeType,
            theme = dialogManager.themeType,
            levelData = levelData
        )
        // The GameObject's string form is the payload handed to the game activity.
        val level2Code = gameObj.toString()
        // Uses request code 868, the same code onActivityResult checks. The language is the stored
        // setting, or LocaleUtils' value when none is stored.
        UnityGameHolderActivity.startGame(
            this@GoldenFarmLandingFragment,
            868,
            level2Code,
            dataManager.storedAuthKey,
            dataManager.userId,
            (dataManager.lang ?: LocaleUtils.getLanguage(context))!!
        )
        Analytics.logEvent("STARGame_PlayPage")
        GameEventTracker.trackGamePlay()
    }

    /**
     * Music needs both the saved setting and a normal ringer mode, so silent or vibrate mode turns
     * it off even when the setting is on.
     */
    private fun isMusicEnabled(): Boolean = (viewModel.musicState.value ?: false) && isNormalMode()
    private fun isNormalMode(): Boolean = safeGetRingerType(activity) == RingerMode.MODE_NORMAL

    private fun observeResources() {
        viewModel.balanceResource.observe(viewLifecycleOwner) { resource ->
            if (viewModel.isBalancePending) return@observe
            resource?.let {
                when (resource.status) {
                    // rootLayout is visible while a request is loading and hidden once it succeeds
                    // or fails.
                    Status.LOADING -> {
                        setRootVisibility(true)
                    }

                    Status.SUCCESS -> {
                        setRootVisibility(false)
                        // The header logo is drawn before the 202 check, so it also appears behind
                        // the offer or message dialog.
                        val headerLogoImage = resource.data?.data?.attribute?.headerLogo
                        headerLogoImage?.let {
                            dialogManager.showHeaderLogo(binding!!, it)
                        }
                        if (checkIsStar(resource.responseCode, resource.data?.data?.attribute))
                            {
                                // Set only when checkIsStar passes; a 202 response leaves the flag
                                // unset.
                                viewModel.isBalancePending = true
                                if (viewModel.isAutoPlay) {
                                    // Auto-play uses the coupon count from this response rather
                                    // than balanceState.
                                    launchGame(resource.data?.data?.attribute?.couponBalance)
                                }
                            }
                        // Cleared after every success, 202 or not, so the autoPlay argument can
                        // start the game at most once.
                        viewModel.isAutoPlay = false
                    }

                    Status.ERROR -> {
                        // An error also marks the request handled and cancels auto-play;
                        // dismissing the message dialog finishes the activity.
                        viewModel.isBalancePending = true
                        viewModel.isAutoPlay = false
                        setRootVisibility(false)
                        showMessageDialog(
                            title = resource.apiError?.title,
                            message = resource.apiError?.message,
                            onDismissed = { activity?.finish() })
                    }
                }
            }
        }

        viewModel.rewardsResource.observe(viewLifecycleOwner) { resource ->
            if (viewModel.isRewardsPending) return@observe
            resource?.let {
                when (resource.status) {
                    Status.LOADING -> {
                        setRootVisibility(true)
                    }

                    Status.SUCCESS -> {
                        setRootVisibility(false)
                        // Marks the purchase handled before the dialogs, so repeated emissions of
                        // the same result do not log or show anything twice.
                        viewModel.isRewardsPending = true
                        // Logged as successful with the cached purchase price before the 202
                        // check, so a 202 outcome is also recorded as a success.
                        cleverTapAnalytics.logPurchase(
                            "Buy Now",
                            viewModel.couponBalance?.purchaseLife?.price,
                            true
                        )

                        // Both buttons of the success dialog refresh the balance; only dismissing
                        // it also cancels auto-play.
                        if (checkIsStar(resource.responseCode, resource.data?.data?.attribute)) {
                        Analytics.logEvent("STARGame_PurchaseLife_SuccessPage")
                        dialogManager.createDialog(
                            context = requireContext(),
                            data = DialogData(
                                title = resource.data?.data?.attribute?.title,
                                descriptionTop = resource.data?.data?.attribute?.message,
                                icon = R.drawable.buy_life,
                                isCancelable = false,
                                okCallBack = {
                                    viewModel.refreshBalance()
                                },
                                dismissCallback = {
                                    viewModel.isAutoPlay = false
                                    viewModel.refreshBalance()
                                }
                            )
                        )
                        }
                    }

                    Status.ERROR -> {
                        setRootVisibility(false)
                        viewModel.isAutoPlay = false
                        viewModel.isRewardsPending = true
                        // A failed purchase is logged with no price and the user stays on the
                        // screen, because the message dialog has no dismiss action.
                        cleverTapAnalytics.logPurchase("Buy Now", null, false)
                        showMessageDialog(title = resource.apiError?.title, message = resource.apiError?.message)
                    }
                }
            }
        }
    }

    /**
     * Pops the navigation back stack; when there is nothing to pop, for example when this is the
     * start destination, the activity finishes instead.
     */
    private fun onBackClicked(view: View) {
        cleverTapAnalytics.logClick("Back")
        val navController = view.findNavController()
        val popBackStack = navController.popBackStack()
        if (!popBackStack) {
            activity?.finish()
        }
    }

    /**
     * view is null only when launchGame runs with no coupons, which selects the sorry texts; a
     * buy-button click passes its view and gets the regular texts. The method does nothing if the
     * regular texts, sorry texts or price are missing.
     */
    private fun onBuyClicked(view: View? = null) {
        viewModel.couponBalance?.purchaseLife?.let { details ->
            val (normalTitle, normalSubTitle, normalMsg) = details.regular
                ?: return
            val (sorryTitle, sorrySubTitle, sorryMsg) = details.sorry
                ?: return
            // Each text group destructures as title, subtitle and message, in that order.
            val price = viewModel.couponBalance?.purchaseLife?.price ?: return

            val isSorry = view == null
            if (isSorry) Analytics.logEvent("STARGame_Sorry")
            else {
                Analytics.logEvent("STARGame_PurchaseLifePage");
                AnalyticsEvents.trackPurchaseLifePage()
                GameEventTracker.trackPurchaseLife()
            }

            dialogManager.createDialog(
                context = requireContext(),
                data = DialogData(
                    title = if (isSorry) sorryTitle else normalTitle,
                    descriptionTop = if (isSorry) sorrySubTitle else normalSubTitle,
                    descriptionBottom = if (isSorry) sorryMsg else normalMsg,
                    icon = R.drawable.buy_life,
                    okTitle = getString(R.string.buy_now),
                    cancelTitle = getString(R.string.cancel),
                    isCancelable = false,
                    okCallBack = {
                        if (isSorry) Analytics.logEvent("STARGame_BuyHeart_Buy_Now")
                        else Analytics.logEvent("STARGame_PurchaseLife_Buy")

                        val mainBalance = dataManager.homeBalance?.data?.attribute?.mainBalance?.availableTotalBalance ?: 0

                        if (mainBalance >= price) {
                            // Starts the purchase; its result comes back through rewardsResource,
                            // handled in observeResources.
                            viewModel.refreshRewards(isSorry)
                        } else {
                            // A missing home balance counts as 0, so with a price of 500 and no
                            // cached balance the user gets this low-balance dialog instead of a
                            // purchase.
                            dialogManager.createDialog(
                                context = requireContext(),
                                data = DialogData(
                                    title = getString(R.string.balance_low),
                                    descriptionTop = getString(R.string.please_top_up_to_continue_buying_this_pack),
                                    isCancelable = false,
                                    okCallBack = {
                                        deeplinkNavigator.openUri(Uri.parse("topup"))
                                    }
                                )
                            )
                        }
                    },
                    dismissCallback = { dismissType ->
                        if (dismissType == DismissType.Close) {
                            // Only DismissType.Close is logged as "Close"; every other dismiss
                            // type is logged as "Cancel".
                            cleverTapAnalytics.logPopupAction("Close")
                        } else {
                            cleverTapAnalytics.logPopupAction("Cancel")
                        }
                    },
                )
            )
        }
    }

    private fun onRewardsClicked(view: View) {
        // Nothing happens, not even logging, while dataManager.isClickAllowed is false.
        if (!dataManager.isClickAllowed) return
        Analytics.logEvent("STARGame_Reward")
        cleverTapAnalytics.logClick("Rewards")
        AnalyticsEvents.trackRewards()
        view.findNavController().navigate(GoldenFarmLandingDirections.rewardsAction())
    }

    private fun onTncClicked(view: View) {
        if (!dataManager.isClickAllowed) return
        Analytics.logEvent("STARGame_TNC")
        AnalyticsEvents.trackTermsAndConditions()
        // Navigates only when the balance response included terms and conditions; otherwise the
        // click only logs.
        viewModel.couponBalance?.campaignStatus?.termsConditions?.let { termsConditions ->
            view.findNavController()
                .navigate(GoldenFarmLandingDirections.termsAction(termsConditions))
        }
    }

    /**
     * Called with no argument it keeps the current theme. It does nothing when no view exists, for
     * example if a game result arrives after onDestroyView.
     */
    private fun applyTheme(themeType: Int = dialogManager.themeType) {
        val binding = binding ?: return
        dialogManager.themeType = themeType
        dialogManager.updateThemeBackground(binding)
        // The header logo is taken only from a successful balance resource, so an error or a load
        // in progress leaves the logo as it is.
        val headerLogoImage =
            viewModel.balanceResource.value.takeIf { it?.status == Status.SUCCESS }?.data?.data?.attribute?.headerLogo
        headerLogoImage?.let {
            dialogManager.showHeaderLogo(binding, it)
        }
    }


    private fun onPlayClicked(view: View) {
        Analytics.logEvent("STARGame_Play")
        cleverTapAnalytics.logClick("Play Now")
        AnalyticsEvents.trackPlay()
        launchGame()
    }

    /**
     * Must be called only while the view exists, because binding is read with !!.
     */
    private fun setRootVisibility(visible: Boolean) {
        binding!!.rootLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Stopping first makes repeated calls safe, since onResume and the musicState observer can
     * both call this without leaving two players running.
     */
    private fun startMusic() {
        stopMusic()
        if (isMusicEnabled()) {
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.golden_farm_background)
            mediaPlayer?.let { mp ->
                mp.start()
                mp.isLooping = true
                mp.setOnCompletionListener { it.releasePlayer() }
            }
        }
    }

    /**
     * Extension used by the completion listener to release the player it was set on.
     */
    private fun MediaPlayer.releasePlayer() {
        this.release()
    }

    /**
     * Clearing the field after release keeps stopMusic from touching a released player when it is
     * called twice.
     */
    private fun stopMusic() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this screen's request code that came back with RESULT_OK are handled;
        // anything else is ignored.
        if (requestCode == 868 && resultCode == Activity.RESULT_OK) {
            // -1 stands for "extra missing", so a returned count of 0 still updates the balance
            // but an absent one does not.
            val coupon = data?.getIntExtra("COUPON_COUNT", -1)
            if (coupon != null && coupon != -1) viewModel.setBalance(coupon)

            // A theme is applied only when the game returned one; -1 means no change.
            val themeType = data?.getIntExtra("THEME_TYPE", -1) ?: -1
            if (themeType != -1) applyTheme(themeType)

            // A missing extra defaults to true, so the game turns music off only by sending false
            // explicitly; a null intent saves nothing.
            val music = data?.getBooleanExtra("MUSIC_ENABLED", true)
            if (music != null) viewModel.saveMusicSetting(music)

            // launchGame reads viewModel.balanceState when it runs, so the replay sees the coupon
            // value set just above.
            val playAgain = data?.getBooleanExtra("PLAY_AGAIN", false) == true
            if (playAgain) {
                lifecycleScope.launch {
                    launchGame()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not on each view recreation, so the autoPlay
        // argument (1 means on) is read only once.
        viewModel.isAutoPlay = args.autoPlay == 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout binding gets the view model and the view lifecycle so that its expressions
        // can observe LiveData.
        binding = ThemeBinding.inflate(inflater, container, false).apply {
            viewModel = this@GoldenFarmLandingFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; code that runs later must
        // check binding first, as applyTheme does.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        stopMusic()
    }

    override fun onResume() {
        super.onResume()
        startMusic()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cleverTapAnalytics.logScreenView()

        binding!!.playButton.setOnClickListener { onPlayClicked(it) }
        binding!!.rewardsButton.setOnClickListener { onRewardsClicked(it) }
        binding!!.backButton.setOnClickListener { onBackClicked(it) }
        binding!!.tncButton.setOnClickListener { onTncClicked(it) }
        binding!!.buyButton.setOnClickListener { onBuyClicked(it) }

        // The saved music setting drives playback and the on/off label; null values are ignored.
        viewModel.musicState.observe(viewLifecycleOwner) { enabled ->
            enabled?.let {
                if (it) {
                    startMusic()
                    // startMusic applies the ringer-mode check itself, so the label can read on
                    // while silent mode keeps the music off.
                    binding!!.musicText.setText(R.string.text_on)
                } else {
                    stopMusic()
                    binding!!.musicText.setText(R.string.text_off)
                }
            }
        }

        // Observers are attached on every view creation, bound to the view lifecycle so they stop
        // when the view is destroyed.
        observeResources()
        AnalyticsEvents.trackLandingPage()
        // Applies the current theme to the new view and redraws the header logo if a successful
        // balance is already cached.
        applyTheme()
    }

    companion object
}
