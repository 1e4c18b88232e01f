package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.mvp.model.BottomNavItem

/**
 * Reads and writes the deep link only through dataManager.photoUri, so every getter here reflects
 * whatever uri is stored at the moment of the call.
 */
class DeepLinkHandler(private val dataManager: HomeSessionManager) {

    fun clearDeepLinkIfUnhandled() {
        // These deep links are kept instead of being cleared
        val alwaysHideSafeDeepLinks = listOf("help", "shop", "packs")
        if (alwaysHideSafeDeepLinks.contains(deepLinkAction)) return
        setDeepLinkUri(null)
    }

    fun resolveActivityClass(): Class<*>? {
        // Exact action matches are checked before any path-segment match, so
        // "/cinema/telemedicine" opens TelemedicineActivity, not CinemaActivity.
        return when (deepLinkAction) {
            SCAN_HOST -> {
                screenClass("mm.cws.telenor.app.mvp.view.QrCodeScannerActivity")
            }

            "telemedicine" -> {
                screenClass("mm.cws.telenor.app.telemedicine.ui.TelemedicineActivity")
            }

            "featured-star",
            "star-landing" -> {
                screenClass("mm.cws.telenor.app.game.goldenfarm.GoldenFarmGameActivity")
            }

            "aia" -> {
                screenClass("mm.cws.telenor.app.card.CardActivity")
            }

            "star-point" -> {
                screenClass("mm.cws.telenor.app.star.view.StarActivity")
            }

            "TelenorAssociate",
            "associate-landing",
            "ATOMYaungYin" -> {
                screenClass("mm.cws.telenor.app.associate.AssociateActivity")
            }

            "networkComplain",
            "network-complaint" -> {
                screenClass("mm.cws.telenor.app.networkComplain.NetworkComplainActivity")
            }

            "toh-toh-united" -> {
                screenClass("mm.cws.telenor.app.game.united.UnitedGameActivity")
            }

            else -> {
                // Order matters when a path holds several known segments: "/games/card/open-x"
                // opens the game holder because the game check comes before "card".
                when {
                    hasGameDeepLink() -> {
                        screenClass("mm.cws.telenor.app.game.UnityGameHolderActivity")
                    }

                    deepLinkUri?.pathSegments?.contains("card") == true -> {
                        screenClass("mm.cws.telenor.app.card.CardActivity")
                    }

                    deepLinkUri?.pathSegments?.contains("cinema") == true -> {
                        screenClass("mm.cws.telenor.app.cinema.view.CinemaActivity")
                    }

                    deepLinkUri?.pathSegments?.contains("mytunes") == true -> {
                        screenClass("mm.cws.telenor.app.mytune.MyTuneActivity")
                    }

                    deepLinkUri?.pathSegments?.contains("loyalty") == true -> {
                        screenClass("mm.cws.telenor.app.point_system.PointSystemActivity")
                    }

                    deepLinkUri?.pathSegments?.contains("claim-points") == true -> {
                        screenClass("mm.cws.telenor.app.point_system.PointSystemActivity")
                    }

                    deepLinkUri?.pathSegments?.contains("shoplocation") == true -> {
                        screenClass("mm.cws.telenor.app.point_system.PointSystemActivity")
                    }

                    else -> null
                }
            }
        }
    }

    private fun hasGameDeepLink(): Boolean {
        // Both conditions are required: "games" anywhere in the path and a last segment starting
        // with "open-", e.g. "/games/open-farm".
        return deepLinkUri?.pathSegments?.contains("games") == true && deepLinkAction?.startsWith("open-") == true
    }

    val deepLinkUri get() = dataManager.photoUri
    /**
     * The action is only the last path segment, so query parameters never change it; it is null
     * when no uri is stored or the path has no segments.
     */
    val deepLinkAction: String? get() = deepLinkUri?.lastPathSegment

    /**
     * Determines [BottomNavItem] from the deep link uri.
     */
    fun toBottomNavItem(): BottomNavItem? = when (deepLinkAction) {
        "shop" -> BottomNavItem.SHOP
        "account" -> BottomNavItem.ACCOUNT
        else -> null
    }

    val hasBottomNavItem: Boolean get() = toBottomNavItem() != null

    fun isFnfEnabled(): Boolean {
        return deepLinkAction == "telenor-fnf-datashare" && dataManager.commonApiSettings?.isFnfFeatureEnable == 1
    }

    fun buildDashboardIntent(activity: Activity): Intent? {
        // Returns null when no uri is stored or the dashboard navigator cannot handle it.
        val uri = deepLinkUri ?: return null
        if (!dashboardGraph(activity).hasDeepLink(uri)) return null
        val intent = Intent(activity, AtomDashboardHostActivity::class.java)
        intent.data = uri
        when {
            // A missing "pop2home" counts as true, so only an explicit false ("false" or "0")
            // reaches the branches below.
            uri.getBooleanQueryParameter(
                "pop2home", true
            ) -> intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

            // With pop2home false, another activity only avoids a duplicate on top, while the
            // dashboard itself still clears what sits above it.
            activity !is AtomDashboardHostActivity -> intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP

            else -> intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return intent
    }

    fun getAccountFragment(fragmentManager: FragmentManager): Fragment? {
        return when (deepLinkAction) {
            "account-management" -> screenClass(ACCOUNT_MANAGEMENT)
                ?.let { it.getDeclaredConstructor().newInstance() as Fragment }
                ?.apply { arguments = bundleOf("MOVE_TO_TAB_KEY" to TabType.TAB_MULTI_AC.ordinal) }

            else -> null
        }
    }

    fun createIntent(activity: Activity): Intent? {
        // No intent is built when no activity class matches the current action or path.
        return resolveActivityClass()?.let { cls ->
            Intent(activity, cls).apply {
                setData(deepLinkUri)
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

                if (deepLinkUri?.pathSegments?.contains("cinema") == true) {
                    // Cinema links reuse an existing CinemaActivity and drop whatever is above it
                    // rather than stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                if (resolveActivityClass()?.name == "mm.cws.telenor.app.mvp.view.QrCodeScannerActivity") {
                    putExtra("isFromDeeplink", true)
                }
            }
        }
    }

    fun setDeepLinkUri(uri: Uri?) {
        dataManager.photoUri = uri
    }

    /**
     * Returns null for any other action, or when the "id" or "type" query parameter is missing.
     * "category" and "origin" may be null, and isActive is true only for "homepack".
     */
    fun buildPredictionParams(): CardData2? {
        when (deepLinkAction) {
            "homepack", "shakewin", "shakewinv2", "splashwin" -> {
                return CardData2(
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

    fun isNavigable(): Boolean {
        return hasBottomNavItem || deepLinkAction == "account-management"
    }

    fun isShalShakeLink(): Boolean {
        return deepLinkAction == "shalsuboo" ||
                deepLinkAction == "voiceshalshake" ||
                deepLinkAction == "talkiesuboo" ||
                deepLinkAction == "datashalshake"
    }

    /**
     * The dashboard's graph (nav_dashboard), read with the navigators its destinations need, to
     * tell which links the dashboard can open.
     */
    private fun dashboardGraph(activity: Activity): NavGraph {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            addNavigator(FragmentNavigator(activity, fragmentManager, 0))
            addNavigator(DialogFragmentNavigator(activity, fragmentManager))
        }
        return NavInflater(activity, provider).inflate(R.xml.nav_dashboard)
    }

    /**
     * The screens of areas that are not in the app yet are looked up by name: null until the
     * area's class is there, so its links resolve to nothing until then.
     */
    private fun screenClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    companion object {
        private const val SCAN_HOST = "scan"
        private const val ACCOUNT_MANAGEMENT = "mm.cws.telenor.app.mvp.view.AccountManagementHolderFragment"
    }
}
