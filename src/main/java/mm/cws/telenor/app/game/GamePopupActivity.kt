/*
 * Shows one game-result popup chosen from intent extras, then closes with a result code that the
 * launching screen reads. `start` packs a game (as a string) and an optional base model attribute
 * into the intent. `onCreate` restores any saved copies, then branches on whether the attribute is
 * missing and on its `popupImageType` to show a booster, congratulations, best-wishes, blocked or
 * default popup. Each branch picks a dialog family by game name ("topia", "united",
 * "featured-star"), and the dialog callbacks end in `finishWithResult`. Saved state takes priority
 * over intent extras, so `game` and `baseModelAttr` survive recreation.
 */
package mm.cws.telenor.app.game

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.game.topia.popup.TopiaBasicPopupDialog
import mm.cws.telenor.app.game.topia.popup.TopiaBasicPopupListener
import mm.cws.telenor.app.game.topia.popup.TopiaBuyBoosterPopup
import mm.cws.telenor.app.game.united.popup.UnitedBasicDialog
import mm.cws.telenor.app.game.united.popup.UnitedBestWishesDialog
import mm.cws.telenor.app.game.united.popup.UnitedBoosterDialog
import mm.cws.telenor.app.game.united.popup.UnitedCongratsDialog
import mm.cws.telenor.app.game.united.popup.UnitedLevel3CompleteDialog
import mm.cws.telenor.app.game.united.popup.UnitedLostDialog
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModelAttribute
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker
import unnamed.FacebookFirebaseTracker
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.CleverTapGameAnalytics
import unnamed.CouponViewModel
import unnamed.DialogHelper
import unnamed.DrawableResources
import unnamed.HomeSessionManager
import unnamed.LocaleUtils
import unnamed.RawResourceIds
import unnamed.RingerMode
import unnamed.StringResourceIds
import unnamed.ThemeDialogHelper
import unnamed.getRingerType
import unnamed.shareBitmap
import unnamed.showToast

class GamePopupActivity : GameActivityBase() {
    companion object Launcher {
        fun start(
            activity: Activity,
            gameObject: GameObject,
            baseModelAttr: FanusBaseModelAttribute? = null,
            showGrandData: Int? = null
        ) {
            // Launching is skipped when the caller is finishing or destroyed, so no popup starts
            // on top of a dead screen.
            if (!activity.isFinishing && !activity.isDestroyed) {
                val intent = Intent(activity, GamePopupActivity::class.java)
                intent.putExtra("base.model", baseModelAttr)
                // The game travels as its `toString` form and is rebuilt with `GameObject.parse`
                // in the `game` getter and in `restoreFromBundle`, so those two forms must stay
                // compatible.
                intent.putExtra("game", gameObject.toString())
                intent.putExtra("is.complete", showGrandData)
                // The caller matches request code 767 in its activity-result handling to recognise
                // the codes set here.
                activity.startActivityForResult(intent, 767)
            }
        }
    }

    /**
     * Filled only by `restoreFromBundle`. The `game` and `baseModelAttr` getters prefer these
     * fields over the intent extras.
     */
    private var gameObject: GameObject? = null
    private var baseAttribute: FanusBaseModelAttribute? = null
    /**
     * Set in `onCreate` before any dialog shows; the low-balance close callback in
     * `showBuyBooster` depends on it.
     */
    lateinit var cleverTapGameAnalytics: CleverTapGameAnalytics

    /**
     * Read once from the intent, defaulting to 0 when absent. A value of 1 makes the level-3
     * dialog attach a chosen prize to the result.
     */
    private val completeFlag: Int by lazy {
        intent.getIntExtra("is.complete", 0)
    }

    /**
     * Re-evaluated on each access; the safe cast yields null when the extra is missing or has
     * another type.
     */
    private val baseModelAttr: FanusBaseModelAttribute?
        get() = baseAttribute ?: (intent.getParcelableExtra<Parcelable>("base.model") as? FanusBaseModelAttribute);
    /**
     * When no restored game exists, the intent string is parsed again on every access rather than
     * cached.
     */
    private val game: GameObject?
        get() = gameObject ?: intent.getStringExtra("game")?.let(GameObject::parse)

    /**
     * True when the attribute is missing or lacks a title or message. Every popup except the
     * booster stops on this and finishes with result code 0.
     */
    private val baseModelNull: Boolean
        get() = baseModelAttr?.title == null || baseModelAttr?.message == null

    /**
     * Logs, sets the result and finishes in that order. With no arguments the result is RESULT_OK
     * with no data.
     */
    private fun finishWithResult(resultCode: Int = Activity.RESULT_OK, intent: Intent? = null) {
        AppLogger.logObject("finishWithResult: $resultCode, data: ${intent?.data}, extras: ${intent?.extras}")
        setResult(resultCode, intent)
        finish()
    }

    /**
     * Only the "united" game has a dialog for this case.
     */
    private fun showBlockedDialog() {
        if (baseModelNull) {
            finishWithResult(0)
            return
        }

        when (game?.gameName) {
            "united" -> {
                showGameDialog(GameMessageType.EmployeeBlock)
            }
        }
    }

    private fun showBestWishes() {

        if (baseModelNull) {
            finishWithResult(0)
            return
        }

        when (game?.gameName) {
            "topia" -> {
                Analytics.logEvent("GameT3_BestWishes")
                showTopiaPopup(DrawableResources.topia_best_wishes_cat_ic)
            }

            "featured-star" -> {

                // The star game plays a sound and shows a non-cancellable theme dialog. Its data
                // callback sets result 745, while the listener attached below finishes through
                // `onWishDismissed`.
                FacebookFirebaseTracker.logEvent("STARGame_Wish")

                playRawSound(RawResourceIds.golden_farm_best_wishes)
                val data = DialogData(
                    title = baseModelAttr?.title,
                    message = baseModelAttr?.message,
                    image = DrawableResources.gift_history_star_game,
                    buttonText = getString(StringResourceIds.golden_farm_play_again),
                    cancellable = false,
                    onDismiss = {
                        this.setResult(745)
                    }
                )

                val dialog = themeDialogHelper
                    .createDialog(this, data)

                dialog.setOnDismissListener {
                    onWishDismissed(it)
                }
            }
            "united" -> {
                showGameDialog(GameMessageType.BestWishes)
            }

        }
    }

    /**
     * The parameter only satisfies the dismiss-listener shape; the dialog itself is not used.
     */
    private fun onWishDismissed(di: DialogInterface) {
        finishWithResult()
    }

    /**
     * Reached when the intent carries no base model. Result codes: 74 means the positive (buy)
     * action, 23 means closed; a missing balance gives a toast and 23.
     */
    private fun showBuyBooster() {
        val lifeCount = game?.boosterLife ?: return
        val currentBalance = game?.availableTotalBalance
        if (currentBalance == null) {
            showToast("Something went wrong")
            finishWithResult(23)
            return
        }

        // The balance is cached in the shared view model before any booster dialog appears.
        couponViewModel.cacheAvailableBalance(currentBalance)
        when (game?.gameName) {
            "topia" -> TopiaBuyBoosterPopup
                .show(
                    fragmentManager = supportFragmentManager,
                    boosterLife = lifeCount,
                    themeType = game?.themeType,
                    onPositiveClick = { finishWithResult(74) },
                    onCloseClick = { finishWithResult(23) },
                )
            "united" -> if (game?.currentPlayLevel != null && game?.currentPlayLevel == 3) {
                // At level 3, both buttons return code 23. With `completeFlag` 1, close adds
                // chosen.prize "Instant" and positive adds "Grand"; with 0 no data is returned.
                UnitedLevel3CompleteDialog.show(
                    supportFragmentManager,
                    completeFlag,
                    onCloseClick = {
                        val intent =
                            if (completeFlag == 1) buildResultIntent(chosenPrize = "Instant") else null
                        finishWithResult(23, intent)
                    },
                    onPositiveClick = {
                            val intent =
                                if (completeFlag == 1) buildResultIntent(chosenPrize = "Grand") else null
                            finishWithResult(23, intent)
                    })
            } else {
                // At other levels, close also records a low-balance dismissal. The home button
                // passes its string into the lowBalanceAction extra, still with code 23.
                UnitedBoosterDialog.show(
                    fragmentManager = supportFragmentManager,
                    boosterLife = lifeCount,
                    themeType = game?.themeType,
                    onPositiveClick = { finishWithResult(74) },
                    onCloseClick = {
                        cleverTapGameAnalytics.trackLowBalanceDismissed()
                        finishWithResult(23)
                    },
                    onHomeButtonClicked = { goHome ->
                        val intent = buildResultIntent(lowBalanceAction = goHome)
                        finishWithResult(23, intent)
                    }
                )
            }
        }
    }

    /**
     * Topia uses its popup with no top icon (0) and united uses the Others dialog. Any other game
     * gets a plain alert whose positive and negative buttons both finish with RESULT_OK.
     */
    private fun showDefaultPopup() {
        if (baseModelNull) {
            finishWithResult(0)
            return
        }

        when (game?.gameName) {
            "topia" -> showTopiaPopup()
            "united" -> {
                showGameDialog(GameMessageType.Others)
            }

            else -> DialogHelper.showAlertDialog(
                context = this,
                title = baseModelAttr?.title,
                message = baseModelAttr?.message,
                positiveText = null,
                cancelable = true,
                onPositiveClick = ::onAlertClicked,
                onNegativeClick = ::onAlertClicked
            )
        }
    }

    private fun onAlertClicked(di: DialogInterface, action: Int) {
        finishWithResult()
    }

    /**
     * `level3Congrat` is true when `popupImageType` was 3. Topia sets `dataSaverEnabled` and
     * featured-star sets `autoLogin` on the session manager before showing their popups.
     */
    private fun showCongrats(el: HomeSessionManager, level3Congrat: Boolean) {
        if (baseModelNull) {
            finishWithResult(0)
            return
        }

        when (game?.gameName) {
            "topia" -> {
                Analytics.logEvent("GameT3_TelcoWinning")

                el.dataSaverEnabled = true

                // The level-3 asset needs both the current level at 3 and type 3. For example,
                // level 3 with type 1 still gets the general congratulation asset.
                val gameAsset =
                    if (game?.currentPlayLevel == 3 && level3Congrat) DrawableResources.topia_congratulation_level_3
                    else RawResourceIds.topia_congratulation

                // `fullscreen` becomes `shareable`, so only this congratulation popup offers
                // sharing.
                showTopiaPopup(
                    defaultImage = gameAsset,
                    fullscreen = true
                )
            }

            "united" -> {
                showGameDialog(GameMessageType.Congratulation)
            }

            "featured-star" -> {
                FacebookFirebaseTracker.logEvent("STARGame_Winning")

                el.autoLogin = true

                playRawSound(RawResourceIds.golden_farm_congratulations)

                val dialog = themeDialogHelper.createDialog(
                    this,
                    DialogData(
                        title = baseModelAttr?.title,
                        message = baseModelAttr?.message,
                        image = DrawableResources.gift_history_star_game,
                        buttonText = getString(StringResourceIds.golden_farm_ok),
                        cancellable = false
                    )
                )

                dialog.setOnDismissListener {
                    onCongratsDismissed(it)
                }
            }
        }
    }

    /**
     * Guards against calling finish again once the activity is already finishing or destroyed.
     */
    private fun onCongratsDismissed(di: DialogInterface) {
        if (!isFinishing and !isDestroyed) {
            finishWithResult()
        }
    }

    /**
     * `defaultImage` 0 means no specific icon is passed. The confirm, shown and share callbacks
     * each finish the activity with RESULT_OK.
     */
    private fun showTopiaPopup(@DrawableRes defaultImage: Int = 0, fullscreen: Boolean = false) {
        TopiaBasicPopupDialog
            .show(
                supportFragmentManager,
                baseModelAttr?.title,
                baseModelAttr?.message,
                topIcon = defaultImage,
                shareable = fullscreen,
                callback = object : TopiaBasicPopupListener() {
                    override fun onPopupConfirmed() {
                        super.onPopupConfirmed()
                        finishWithResult()
                    }

                    override fun onPopupShown() {
                        super.onPopupShown()
                        finishWithResult()
                    }

                    override fun shareImage(image: Bitmap?, hashtag: String) {
                        super.shareImage(image, hashtag)
                        // Sharing happens only when a bitmap was produced; the activity finishes
                        // either way.
                        image?.let {
                            it.shareBitmap(
                                activity = this@GamePopupActivity,
                                hashtag = hashtag
                            )
                        }
                        finishWithResult()
                    }
                })
    }

    /**
     * Title, message, prize and tickets default to the base model attribute. The default callback
     * finishes with RESULT_OK and serves as the close action of every united dialog.
     */
    private fun showGameDialog(type: GameMessageType,
                       title: String? = baseModelAttr?.title,
                       message: String? = baseModelAttr?.message,
                       prizeName: String? = baseModelAttr?.prizeName,
                       grandTickets: Int? = baseModelAttr?.grandTickets,
                       callback: () -> Unit = { finishWithResult() }) {

        when (type) {
            // The theme comes from the attribute first and the game second. On positive, level 3
            // with grandTickets above 0 (for example 2) returns the see.grand.ticket flag;
            // grandTickets 0 or null returns no data.
            GameMessageType.Congratulation -> UnitedCongratsDialog.show(
                supportFragmentManager,
                title, message,
                prizeName,
                grandTickets,
                baseModelAttr?.themeType ?: game?.themeType,
                onPositiveClick = {
                    val intent =
                        if (game?.currentPlayLevel == 3 && grandTickets != null && grandTickets > 0)
                            buildResultIntent(
                                grandTicket = grandTickets
                            ) else null
                    finishWithResult(intent = intent)
                }, onCloseClick = callback
            )

            GameMessageType.BestWishes -> UnitedBestWishesDialog.show(
                supportFragmentManager,
                title,
                message,
                onPositiveClick = callback,
                onCloseClick = callback
            )

            GameMessageType.Others -> UnitedBasicDialog.show(
                supportFragmentManager,
                title,
                message,
                onPositiveClick = callback,
                onCloseClick = callback
            )

            GameMessageType.EmployeeBlock -> UnitedLostDialog.show(
                supportFragmentManager,
                title,
                message,
                onPositiveClick = callback,
                onCloseClick = callback
            )

            else -> {}
        }
    }

    /**
     * On recreation the same branch runs again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the app's data manager, the screen finishes at once with code 0 before any
        // analytics or UI setup.
        val el = (application as? MvpApp)?.dataManager
            ?: return finishWithResult(0)
        cleverTapGameAnalytics = CleverTapGameAnalytics(CleverTapTracker.initialize(application))

        // Saved values are restored before branching, so the branch below sees them instead of the
        // intent extras.
        restoreFromBundle(savedInstanceState)
        // This local only checks for a missing attribute and is used just for logging. It shadows
        // the property, which also tests title and message.
        val baseModelNull = baseModelAttr == null
        AppLogger.logObject("baseModelNull: $baseModelNull, atBalance: ${game?.availableTotalBalance}")

        // Branches: no attribute shows the booster; type 1 or 3 shows congratulations (3 allows
        // the level-3 asset); 2 shows best wishes; 4 shows the blocked dialog; anything else shows
        // the default popup.
        when {
            baseModelAttr == null -> showBuyBooster()
            baseModelAttr?.popupImageType == 1 ||
                    baseModelAttr?.popupImageType == 3 ->
                showCongrats(el, baseModelAttr?.popupImageType == 3)

            baseModelAttr?.popupImageType == 2 -> showBestWishes()
            baseModelAttr?.popupImageType == 4 -> showBlockedDialog()
            else -> showDefaultPopup()
        }
    }

    /**
     * Only non-null arguments become extras. For example, `grandTicket = 5` stores
     * see.grand.ticket as true, not 5.
     */
    private fun buildResultIntent(
        goLeaderboard: Boolean? = null,
        goMyTicket: Boolean? = null,
        chosenPrize: String? = null,
        grandTicket: Int? = null,
        lowBalanceAction: String? = null
    ): Intent {
        return Intent().apply {
            goLeaderboard?.let { putExtra("is.leaderboard.clicked", it) }
            goMyTicket?.let { putExtra("is.my.ticket.clicked", it) }
            chosenPrize?.let { putExtra("chosen.prize", it) }
            grandTicket?.let { putExtra("see.grand.ticket", true) }
            lowBalanceAction?.let { putExtra("lowBalanceAction", lowBalanceAction) }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Falls back to the unwrapped context when locale wrapping returns null.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase) ?: newBase)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Repeats the restore done in `onCreate`; the fields are simply overwritten with the same
        // saved values.
        restoreFromBundle(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are saved so that the getters read the restored fields after recreation
        // instead of the intent.
        outState.putString("game", game.toString())
        outState.putParcelable("base.model", baseModelAttr)
    }

    /**
     * Only values present in the bundle overwrite the fields, and a null bundle leaves them
     * untouched.
     */
    private fun restoreFromBundle(bundle: Bundle?): Bundle? {
        return bundle?.apply {
            getString("game")?.let(GameObject::parse)?.let { gameObject = it }
            getParcelable<FanusBaseModelAttribute>("base.model")?.let {
                baseAttribute = it
            }
        }
    }

    /**
     * At most one player is held; any earlier one is released before a new one is created.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Sound plays only when the game has sound enabled and the ringer is in normal mode. The work
     * is deferred until the lifecycle reaches at least CREATED.
     */
    private fun playRawSound(resId: Int) = lifecycleScope.launchWhenCreated {
        game?.takeIf { it.isSoundEnabled }?.takeIf {
            getRingerType(this@GamePopupActivity) == RingerMode.MODE_NORMAL
        }?.also {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(this@GamePopupActivity, resId).apply {
                start()
                isLooping = false
                // The player releases itself when playback ends, since looping is off.
                setOnCompletionListener { it.release() }
            }
        }
    }

    /**
     * Used only to cache the available balance before the booster dialogs.
     */
    private val couponViewModel: CouponViewModel by viewModels()
    private val themeDialogHelper = ThemeDialogHelper()
}
