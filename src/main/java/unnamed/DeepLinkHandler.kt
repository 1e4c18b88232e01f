/*
 * Reads a stored deep link Uri from HomeSessionManager and turns it into navigation targets: an
 * activity class and launch Intent, a dashboard Intent, a bottom navigation tab, an account
 * fragment or card parameters. Most decisions key on deepLinkAction, the Uri's last path segment,
 * and fall back to path-segment checks. The Uri lives in dataManager.photoUri, so every getter
 * reads whatever setDeepLinkUri last wrote.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.associate.AssociateActivity
import mm.cws.telenor.app.card.CardActivity
import mm.cws.telenor.app.cinema.view.CinemaActivity
import mm.cws.telenor.app.game.GameObject
import mm.cws.telenor.app.game.UnityGameHolderActivity
import mm.cws.telenor.app.game.goldenfarm.GoldenFarmGameActivity
import mm.cws.telenor.app.game.united.UnitedGameActivity
import mm.cws.telenor.app.mvp.model.BottomNavItem
import mm.cws.telenor.app.mvp.view.AccountManagementHolderFragment
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity
import mm.cws.telenor.app.mytune.MyTuneActivity
import mm.cws.telenor.app.navigation.NavigationHelper
import mm.cws.telenor.app.networkComplain.NetworkComplainActivity
import mm.cws.telenor.app.point_system.PointSystemActivity
import mm.cws.telenor.app.star.view.StarActivity
import mm.cws.telenor.app.telemedicine.ui.TelemedicineActivity

class DeepLinkHandler(private val dataManager: HomeSessionManager) {

    /**
     * Clears the stored deep link unless its action is one of the listed ones.
     */
    fun clearDeepLinkIfUnhandled() {
        // These deep links are kept instead of being cleared
        val alwaysHideSafeDeepLinks = listOf("help", "shop", "packs")
        if (alwaysHideSafeDeepLinks.contains(deepLinkAction)) return
        setDeepLinkUri(null)
    }

    /**
     * Exact action matches are tried first, and path segments are inspected in order only when
     * none matches. A Uri with both a game link and a "cinema" segment therefore resolves to the
     * game activity. Unrecognised links give null.
     */
    fun resolveActivityClass(): Class<*>? {
        return when (deepLinkAction) {
            SCAN_HOST -> {
                QrCodeScannerActivity::class.java
            }

            "telemedicine" -> {
                TelemedicineActivity::class.java
            }

            "featured-star",
            "star-landing" -> {
                GoldenFarmGameActivity::class.java
            }

            "aia" -> {
                CardActivity::class.java
            }

            "star-point" -> {
                StarActivity::class.java
            }

            "TelenorAssociate",
            "associate-landing",
            "ATOMYaungYin" -> {
                AssociateActivity::class.java
            }

            "networkComplain",
            "network-complaint" -> {
                NetworkComplainActivity::class.java
            }

            "toh-toh-united" -> {
                UnitedGameActivity::class.java
            }

            else -> {
                // Example: ".../cinema/home" has the action "home", so it falls through to here
                // and its "cinema" segment picks CinemaActivity.
                when {
                    hasGameDeepLink() -> {
                        UnityGameHolderActivity::class.java
                    }

                    deepLinkUri?.pathSegments?.contains("card") == true -> {
                        CardActivity::class.java
                    }

                    deepLinkUri?.pathSegments?.contains("cinema") == true -> {
                        CinemaActivity::class.java
                    }

                    deepLinkUri?.pathSegments?.contains("mytunes") == true -> {
                        MyTuneActivity::class.java
                    }

                    deepLinkUri?.pathSegments?.contains("loyalty") == true -> {
                        PointSystemActivity::class.java
                    }

                    deepLinkUri?.pathSegments?.contains("claim-points") == true -> {
                        PointSystemActivity::class.java
                    }

                    deepLinkUri?.pathSegments?.contains("shoplocation") == true -> {
                        PointSystemActivity::class.java
                    }

                    else -> null
                }
            }
        }
    }

    /**
     * True for a Uri like ".../games/open-racer", which has a "games" segment and a last segment
     * starting with "open-".
     */
    private fun hasGameDeepLink(): Boolean {
        return deepLinkUri?.pathSegments?.contains("games") == true && deepLinkAction?.startsWith("open-") == true
    }

    /**
     * Null when no deep link is stored, which makes every action check in this class false.
     */
    val deepLinkUri get() = dataManager.photoUri
    val deepLinkAction: String? get() = deepLinkUri?.lastPathSegment

    /**
     * Determines [BottomNavItem] from the deep link uri.
     */
    fun toBottomNavItem(): BottomNavItem? = when (deepLinkAction) {
        "shop" -> BottomNavItem.SHOP
        "account" -> BottomNavItem.ACCOUNT
        else -> null
    }

    /**
     * True only for the "shop" and "account" actions.
     */
    val hasBottomNavItem: Boolean get() = toBottomNavItem() != null

    /**
     * Requires both the exact action and an FnF feature flag equal to 1 in the common API
     * settings; null settings give false.
     */
    fun isFnfEnabled(): Boolean {
        return deepLinkAction == "telenor-fnf-datashare" && dataManager.commonApiSettings?.isFnfFeatureEnable == 1
    }

    /**
     * Returns null when no Uri is stored or the dashboard navigator cannot handle it.
     * Uri.getBooleanQueryParameter defaults to true, so a missing pop2home also clears the stack
     * above the dashboard. Only pop2home=false, launched from outside AtomDashboardHostActivity,
     * gets SINGLE_TOP alone.
     */
    fun buildDashboardIntent(activity: Activity): Intent? {
        val uri = deepLinkUri ?: return null
        val navigator = NavigationHelper.getNavigator(activity, R.id.nav_dashboard)
        if (!navigator.canNavigate(uri)) return null
        val intent = Intent(activity, AtomDashboardHostActivity::class.java)
        intent.data = uri
        when {
            uri.getBooleanQueryParameter(
                "pop2home", true
            ) -> intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

            activity !is AtomDashboardHostActivity -> intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP

            else -> intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return intent
    }

    /**
     * Only "account-management" yields a fragment, which opens on the multi-account tab.
     */
    fun getAccountFragment(fragmentManager: FragmentManager): Fragment? {
        return when (deepLinkAction) {
            "account-management" -> AccountManagementHolderFragment.newInstance(
                TabType.TAB_MULTI_AC.ordinal
            )

            else -> null
        }
    }

    /**
     * Builds on resolveActivityClass, so it returns null whenever that does; the Uri becomes the
     * intent data and the extras depend on the action.
     */
    fun createIntent(activity: Activity): Intent? {
        return resolveActivityClass()?.let { cls ->
            Intent(activity, cls).apply {
                setData(deepLinkUri)
                // Associate links choose start page 0 or 1. The star links pass autoStart true
                // only when the autoStart query parameter is exactly "1".
                when (deepLinkAction) {
                    "TelenorAssociate" -> putExtra("start_page", 0)
                    "associate-landing" -> putExtra("start_page", 1)
                    "featured-star" -> putExtra(
                        "autoStart", deepLinkUri?.getQueryParameter(
                            "autoStart"
                        ) == "1"
                    )

                    "star-landing" -> putExtra(
                        "autoStart", deepLinkUri?.getQueryParameter(
                            "autoStart"
                        ) == "1"
                    )
                }

                // CLEAR_TOP with SINGLE_TOP brings an existing cinema activity forward and clears
                // anything above it, instead of stacking a new one.
                if (deepLinkUri?.pathSegments?.contains("cinema") == true) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                // The action is non-null here because hasGameDeepLink requires it to start with
                // "open-". The device ringer mode sets the game's isNormal flag.
                if (hasGameDeepLink()) {
                    val ringerType = getRingerType(activity)
                    val game = GameObject(
                        deepLinkAction!!,
                        isStartGame = true,
                        isNormal = ringerType == RingerMode.MODE_NORMAL
                    )
                    putExtras(UnityGameHolderActivity.buildExtras(game.toString()))
                }

                // Resolves the class a second time so that QR scanner launches can be tagged.
                if (resolveActivityClass() == QrCodeScannerActivity::class.java) {
                    putExtra("isFromDeeplink", true)
                }
            }
        }
    }

    fun setDeepLinkUri(uri: Uri?) {
        dataManager.photoUri = uri
    }

    /**
     * Only four card actions produce data, and both the "id" and "type" query parameters must be
     * present or the result is null. Example: ".../shakewin?id=7&type=wallet" gives type
     * "shakewin", id "7", paymentMethod "wallet" and isActive false; isActive is true only for
     * "homepack".
     */
    fun buildPredictionParams(): DeepLinkCardData? {
        when (deepLinkAction) {
            "homepack", "shakewin", "shakewinv2", "splashwin" -> {
                return DeepLinkCardData(
                    type = deepLinkAction!!,
                    id = deepLinkUri?.getQueryParameter("id") ?: return null,
                    paymentMethod = deepLinkUri?.getQueryParameter("type") ?: return null,
                    category = deepLinkUri?.getQueryParameter("category"),
                    isActive = deepLinkAction == "homepack",
                    origin = deepLinkUri?.getQueryParameter("origin")
                )
            }
        }
        return null
    }

    /**
     * True for the shop and account tab actions and for "account-management".
     */
    fun isNavigable(): Boolean {
        return hasBottomNavItem || deepLinkAction == "account-management"
    }

    /**
     * Matches four exact actions, with case-sensitive comparison.
     */
    fun isShalShakeLink(): Boolean {
        return deepLinkAction == "shalsuboo" ||
                deepLinkAction == "voiceshalshake" ||
                deepLinkAction == "talkiesuboo" ||
                deepLinkAction == "datashalshake"
    }

    companion object {
        private const val SCAN_HOST = "scan"
    }
}
