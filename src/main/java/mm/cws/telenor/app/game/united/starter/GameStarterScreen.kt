/*
 * Starts a game level based on coupon state and handles the result the game screen returns.
 * GameStarterScreen collects GameStarterViewModel state. A LaunchedEffect keyed on couponData
 * waits until coupon data exists, then does one of three things: unlocks a ticket level, sends the
 * user to pack purchase, or builds a GameObject and launches UnityGameHolderActivity for a result.
 * That result is passed back to the view model (base model, music flag) and picks the next target
 * through onNavigate.
 */
package mm.cws.telenor.app.game.united.starter

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.game.GameObject
import mm.cws.telenor.app.game.UnityGameHolderActivity
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGamePackPurchase
import mm.cws.telenor.app.game.united.UnitedGameTicketPrize
import mm.cws.telenor.app.game.united.UnitedLevelUnlock
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModelAttribute
import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback
import unnamed.DeeplinkScreen
import unnamed.LocaleUtils
import unnamed.RingerMode
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import unnamed.safeGetRingerType

/**
 * ticketLevel goes to the game as matchType and may be null. Every exit, including a cancelled
 * game, is reported through onNavigate.
 */
@Composable
fun GameStarterScreen(
    level: Int,
    isTicketFlow: Boolean,
    ticketLevel: Int? = null,
    viewModel: GameStarterViewModel = hiltViewModel(),
    onNavigate: (Any) -> Unit = {}
) {

    // The cast throws if the host activity is not a FragmentActivity, whose fragment manager
    // DeeplinkScreen needs.
    val activity = currentActivity() as FragmentActivity
    val state by viewModel.getState().collectAsStateWithLifecycle()

    val gameLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A successful result may carry no Intent, so every read below falls back to a
                // default when data is null.
                val data = activityResult.data
                // Only the two values checked here show the low-balance DeeplinkScreen. Any other
                // value, or none, skips the dialog and processing continues.
                val action = data?.getStringExtra("lowBalanceAction")
                if (action == "action_topup") {
                    viewModel.clearPendingAction()
                    DeeplinkScreen.show(
                        activity.supportFragmentManager,
                        true,
                        object : BalanceLowDismissCallback() {},
                        "action_topup"
                    )
                } else if (action == "action_kyothone") {
                    viewModel.clearPendingAction()
                    DeeplinkScreen.show(
                        activity.supportFragmentManager,
                        false,
                        object : BalanceLowDismissCallback() { },
                        "action_kyo_thone"
                    )
                }
                // The typed getParcelableExtra overload exists only from API 33, so older devices
                // use the deprecated one.
                val attr: FanusBaseModelAttribute? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra("base.model", FanusBaseModelAttribute::class.java)
                    } else {
                        @Suppress("DEPRECATION") data?.getParcelableExtra<FanusBaseModelAttribute>("base.model")
                    }
                viewModel.updateBaseModel(attr)
                // The current flag is the default, so a missing extra counts as unchanged.
                // Example: state is true and the game returns false, so refreshData flips the
                // stored flag once.
                val enabled = data?.getBooleanExtra("MUSIC_ENABLED", state.isMusicEnabled) ?: state.isMusicEnabled
                if (state.isMusicEnabled != enabled) {
                    viewModel.refreshData()
                }
                // Navigation still runs after the low-balance dialog is shown, so one result can
                // both prompt a top-up and navigate back.
                val seenGrand = data?.getBooleanExtra("see.grand.ticket", false) ?: false
                if (seenGrand) {
                    onNavigate(UnitedGameTicketPrize)
                } else {
                    onNavigate(NavigateBack())
                }
            } else {
                // A cancelled or failed game only navigates back, and nothing from its Intent is
                // read.
                onNavigate(NavigateBack())
            }
        }
    )

    val context = LocalContext.current
    // The device locale is used while state has no language.
    val lang = state.language ?: LocaleUtils.getLocale(context)

    // Because it is keyed on couponData, this runs again for each new coupon value, not just on
    // first composition.
    LaunchedEffect(state.couponData) {
        if (state.couponData != null) {
            // A null total counts as zero. Example: a total of null or 0 goes to
            // UnitedGamePackPurchase, while 3 with isTicketFlow false launches the game.
            val balance = state.couponData?.totalCouponCount ?: 0
            if (balance > 0) {
                if (isTicketFlow) {
                    onNavigate(UnitedLevelUnlock(level))
                } else {
                    // isNormalModeEnabled is true only when the ringer reports MODE_NORMAL.
                    val isRinger = safeGetRingerType(context as? Activity) == RingerMode.MODE_NORMAL
                    val gameObject = GameObject(
                        game = "united",
                        isSoundEnabled = state.isMusicEnabled,
                        isNormalModeEnabled = isRinger,
                        couponBalance = state.couponData?.couponCount,
                        themeType = state.couponData?.themeType ?: 0,
                        currentPlayLevel = level,
                        levelData = state.levelData,
                        boosterLife = state.purchaseData?.boosterLife?.let {
                            // The booster's enable flag becomes 1 or 0 for
                            // TopiaCouponData.BoosterLife.
                            TopiaCouponData.BoosterLife(it.title, it.desc, it.price, if (it.enable) 1 else 0)
                        },
                        totalCoins = state.couponData?.totalCouponCount,
                        matchType = ticketLevel,
                        profileInfo = state.profileInfo,
                        lang = lang,
                    )
                    // lv3GameVersion is assigned through apply before toString builds the game
                    // string.
                    val intent = Intent(context, UnityGameHolderActivity::class.java).apply {
                        putExtras(
                            UnityGameHolderActivity.buildExtras(
                                game = gameObject.apply { lv3GameVersion = state.couponData?.lv3GameVersion }.toString(),
                                lang = lang,
                                token = state.authKey,
                                userId = state.sequence,
                            )
                        )
                    }
                    gameLauncher.launch(intent)
                }
            } else {
                onNavigate(UnitedGamePackPurchase)
            }
        }
    }
}
