/*
 * Resolves the deeplink held in the DeepLinkHandler and routes it to a Navigation graph
 * destination, an activity, a fragment, a dialog or a browser. The public entry points (openUri,
 * navigateTo, handleUri, handleUriWithContainer) all go through handleUriWithMapping. It stores
 * the URI in the mapper, rewrites store-tab actions to a shop URI, and then calls handleDeeplink.
 * handleDeeplink tries its strategies in a fixed order and stops at the first that matches. Most
 * branches go through executeNavigationAction, where an optional caller lambda can veto the actual
 * navigation. shakeButton and pendingIndex are set through the setters before a pack deeplink is
 * handled, and that branch resets them afterwards.
 */
package mm.cws.telenor.app.deeplink

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import mm.cws.telenor.app.AppNavigator
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.card.WebViewActivity
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ConsentPopUpForCharging
import mm.cws.telenor.app.mvp.model.common.AtomLink
import mm.cws.telenor.app.mvp.model.fnf.FnfAttribute
import mm.cws.telenor.app.mvp.model.home.cards.ShakeNwinButton
import mm.cws.telenor.app.mvp.view.AccountManagementHolderFragment
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment
import unnamed.AppLogger
import unnamed.AnalyticsEvents
import unnamed.ConfirmDialogs
import unnamed.ContainerHost
import unnamed.CardClickTracker
import unnamed.DataManager
import unnamed.DeepLinkHandler
import unnamed.DeepLinkPredictionParams
import unnamed.DialogFactory
import unnamed.FnfPackListFragment
import unnamed.FnfViewModel
import unnamed.NewYearFortuneDialog
import unnamed.PhoneNumbers
import unnamed.QuickAccessPackFragment
import unnamed.TabType

/**
 * Resolves deeplinks and navigates to the matching screen, activity, dialog or browser.
 */
class DeeplinkNavigator(
    private val activity: Activity,
    private val deeplinkMapper: DeepLinkHandler,
    private val deeplinkRepository: FnfViewModel,
    private val eventLogger: CardClickTracker,
    private val dataManager:DataManager
) {
    // Lazy navigation controller - safe access
    private val navController: NavController? by lazy {
        // Only AtomDashboardHostActivity supplies a controller here; any other activity yields
        // null. handleDeeplink does not use this property and looks up its own controller through
        // AppNavigator.
        if (activity is AtomDashboardHostActivity) {
            activity.navController
        } else {
            null
        }
    }

    /**
     * Exposes the view model's progress LiveData directly, so observers see the same stream.
     */
    val navigationState: LiveData<Boolean> = deeplinkRepository.progress

    /**
     * Same error stream that reportError posts into.
     */
    val purchaseState: LiveData<ApiError?> = deeplinkRepository.errors

    // Convenience for getting the Activity as FragmentActivity
    private val fragmentActivity: FragmentActivity
        get() = activity as FragmentActivity

    /**
     * Reading this casts the activity to FragmentActivity on every access, so the navigator
     * expects to be built with a FragmentActivity.
     */
    private val fragmentManager: FragmentManager
        get() = fragmentActivity.supportFragmentManager

    // State management
    private var shakeButton: ShakeNwinButton? = null
    /**
     * Passed to PackPurchaseFragment as pendingIndex, then reset to 0 once the pack branch of
     * handleDeeplink finishes.
     */
    private var pendingIndex: Int = 0

    /**
     * Logs the click, executes the provided navigation action and then clears the deeplink if unhandled.
     */
    private fun executeNavigationAction(
        action: ((DeepLinkHandler) -> Boolean)?,
        params: DeepLinkPredictionParams? = null
    ): Boolean {
        // The click is tracked before the action runs, so it is logged even when the action then
        // vetoes navigation.
        eventLogger.trackCardClick(params)
        // A null action counts as approval. For example, handleUri passes null, so the result is
        // true and the navigation goes ahead.
        val result = action?.invoke(deeplinkMapper) ?: true
        // Runs after the action whatever it returned, so the mapper is told to drop an unhandled
        // link in both cases.
        deeplinkMapper.clearDeepLinkIfUnhandled()
        return result
    }

    // Private helper methods
    private fun safeStartActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    /**
     * Tracks a pack view, then opens the purchase sheet using the current shakeButton gift text
     * and pendingIndex. isSplashWin is true only when the type is exactly "splashwin", and the
     * literal-first comparison makes a null type give false.
     */
    private fun showPackPurchaseDialog(deepLink: DeepLinkPredictionParams) {
        AnalyticsEvents.trackPackView(deepLink.offerId)

        PackPurchaseFragment.show(
            fragmentManager = fragmentManager,
            packId = deepLink.packId,
            isHomePack = deepLink.isHomePack,
            offerId = deepLink.offerId,
            giftText = shakeButton?.getmGifText(),
            isSplashWin = "splashwin" == deepLink.type,
            pendingIndex = pendingIndex,
            callback = object : PackPurchaseFragment.PackPurchaseCallBack() {
                // Runs after a successful purchase: tracks it against the same offerId and reopens
                // the dashboard.
                override fun onComplete() {
                    AnalyticsEvents.trackPackPurchase(deepLink.offerId)
                    DialogFactory.openDashboard(activity, true)
                }
            },
            argExt = deepLink.argExt,
            extra = deepLink.extra
        )
    }

    /**
     * Performs one fragment transaction on the activity's support FragmentManager. The flags
     * choose between back-stack clearing, add or replace, and the commit mode.
     */
    private fun startFragment(
        containerViewId: Int,
        fragment: Fragment,
        clearBackStack: Boolean = false,
        retain: Boolean = true,
        navigable: Boolean = false,
        commit: Boolean = false
    ) {
        // Queues one pop per current back-stack entry, so three entries means three pops.
        // popBackStack is asynchronous, so the pops run with the pending transactions rather than
        // right here.
        if (clearBackStack) {
            // clear all backstack entries
            val backStackCount = fragmentManager.backStackEntryCount
            for (i in 0 until backStackCount) {
                fragmentManager.popBackStack()
            }
        }
        val ft = fragmentManager.beginTransaction()

        // With a null back-stack name, Back undoes just this transaction.
        if (retain) {
            ft.addToBackStack(null)
        }

        // replace removes whatever fragments sit in the container. add stacks the new one on top.
        // Both tag it with its class's simple name.
        if (navigable) {
            ft.replace(containerViewId, fragment, fragment.javaClass.simpleName)
        } else {
            ft.add(containerViewId, fragment, fragment.javaClass.simpleName)
        }

        // commit throws if the activity state is already saved. commitAllowingStateLoss still
        // commits but the change may be lost on restore.
        if (commit) {
            ft.commit()
        } else {
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Open a link in a custom tab
     */
    fun openInExternalBrowser(uri: Uri) {
        // The custom tab intent carries the URI, so the package query below resolves the handlers
        // for this exact link.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.data = uri

        // Prefer Chrome if available
        val resolveInfos = activity.packageManager.queryIntentActivities(
            customTabsIntent.intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        // If any resolved handler is Chrome, the intent is pinned to it. Otherwise the system
        // picks the default handler.
        for (info in resolveInfos) {
            if (TextUtils.equals(info.activityInfo.packageName, "com.android.chrome")) {
                customTabsIntent.intent.setPackage("com.android.chrome")
            }
        }

        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * Opens given link in app, in the in-app browser or in an external browser
     */
    fun openLink(link: AtomLink, pop2home: Boolean = false) {
        val type = link.type

        // A missing type or url returns silently. A type other than the three below also does
        // nothing, because the when has no else branch.
        if (type.isNullOrEmpty() || link.url.isNullOrEmpty()) return

        when (type) {
            "in_app" -> {
                // Appends pop2home to the link's existing query, so a URL that already has
                // parameters gets one more. The result is handed to DialogFactory together with
                // this navigator.
                val inAppUrl = Uri.parse(link.url)
                    .buildUpon()
                    .appendQueryParameter("pop2home", pop2home.toString())
                    .build()
                    .toString()

                DialogFactory.navigateToUrl(this, inAppUrl, false)
            }

            "in_app_browser" -> openInAppBrowser(link.url, link.title, 0)
            "external" -> openInExternalBrowser(Uri.parse(link.url))
        }
    }


    /**
     * Launches a URL inside the app’s WebViewActivity or in the browser,
     * after an optional charging consent.
     *
     * @param redirectionUrl The exact URL string to load.
     * @param title          The page title for the WebView header (if used).
     * @param action         Integer deeplink action mode; if 0 opens WebViewActivity, else opens the browser.
     * @param consentPopUp   Optional consent popup model shown before launching.
     */
    fun openInAppBrowser(
        redirectionUrl: String,
        title: String?,
        action: Int?,
        consentPopUp: ConsentPopUpForCharging? = null
    ) {
        // confirm any required charging, then launch the appropriate viewer
        confirmCharging(consentPopUp) {
            // Only an action of exactly 0 opens WebViewActivity; null or any other value goes to
            // the external browser.
            if (action == 0) {
                WebViewActivity.launcher.start(activity, redirectionUrl, title)
            } else {
                PhoneNumbers.openUrlInBrowser(activity, redirectionUrl)
            }

            // analytics: mark that user opened “find job” or “app”
            fragmentActivity.lifecycleScope.launch(Dispatchers.IO) {
                when {
                    redirectionUrl.contains("find-job") -> AnalyticsEvents.trackFindJob()
                    redirectionUrl.contains("u003dapp") -> AnalyticsEvents.trackAppOpen()
                }
            }
        }
    }

    /**
     * Optionally asks user to confirm charging before launching the URL.
     *
     * @param consentModel Optional <code>ConsentPopUpForCharging</code> from server.
     * @param launchAction The lambda to execute if user confirms or no consent is needed.
     */
    private fun confirmCharging(
        consentModel: ConsentPopUpForCharging?,
        launchAction: (AlertDialog?) -> Unit
    ) {
        // With no consent model, the action runs at once and receives a null dialog.
        if (consentModel == null) {
            launchAction(null)
        } else {
            // capture dialog so it can be handed to the launch action
            var captureDialog: AlertDialog? = null
            // captureDialog is assigned when show returns, before any click can arrive, so the
            // lambda receives the real dialog. Only the positive button launches; any other button
            // does nothing.
            captureDialog = ConfirmDialogs.show(
                activity,
                consentModel.title,
                consentModel.description,
                true,
                onClick = { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        launchAction(captureDialog)
                    }
                }
            )
        }
    }

    /**
     * Report error to repository/view model
     */
    fun reportError(error: ApiError?) {
        // Errors end up on purchaseState through the view model.
        deeplinkRepository.postError(error)
    }

    /**
     * Returns true as soon as a strategy matches, even when the navigation action vetoed it.
     * Returns false only when every strategy fails.
     */
    fun handleDeeplink(
        containerViewId: Int = R.id.container,
        extras: Bundle? = null,
        navigationAction: ((DeepLinkHandler) -> Boolean)? = null
    ): Boolean {
        AppLogger.logTaggedText("DeeplinkNavigator", "Deeplink Navigator called---------->")
        AppLogger.logTaggedText("DeeplinkNavigator","Activity Name: ${activity.localClassName}---------->")
        AppLogger.logTaggedText("DeeplinkNavigator","Deeplink: ${deeplinkMapper.deepLinkUri}")
        AppLogger.logTaggedText("DeeplinkNavigator","Deeplink Navigator called---------->${deeplinkMapper.deepLinkAction}")

        // A disabled action is reported as handled so callers stop trying. "PrepaidPlan" is never
        // blocked by this check.
        if (dataManager.isDeeplinkDisabled(deeplinkMapper.deepLinkAction) && deeplinkMapper.deepLinkAction != "PrepaidPlan") {
            return true
        }

        // Only the Navigation graph attempt is guarded. An exception there is logged and the
        // intent-based strategies below still run.
        try {
            val uri = deeplinkMapper.deepLinkUri
            val activity_nav = activity as? AppNavigator
            val navController:NavController? = activity_nav?.navController


            // Uses the graph only when the activity is an AppNavigator with a controller and the
            // graph declares this URI.
            if (uri != null && navController != null && navController.graph.hasDeepLink(uri)) {
                // Let navigator consume and do analytics when it performs navigation
                val handled = executeNavigationAction(navigationAction)
                if (handled) {
                    // handle with new Nav Component
                    navController.navigate(uri, navOptions {
                        launchSingleTop = true
                        if (uri.getBooleanQueryParameter("pop2home", true)) {
                            restoreState = true
                            // Pop up to the graph's start destination
                            popUpTo(navController.graph.findStartDestination().id) {
                                inclusive = true
                            }
                        }
                    })
                }

                AppLogger.logTaggedText("DeeplinkNavigator", "Deeplink: resolved from navController $handled")
                // Reports success even if the action returned false and nothing navigated.
                return true
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        }

        // After a dashboard intent the mapper's URI is set to null, so the link is not replayed.
        val dashboardIntent = deeplinkMapper.buildDashboardIntent(activity)
        if (dashboardIntent != null) {
            val handled = executeNavigationAction(navigationAction)
            if (handled) {
                // handle with Intent based navigation (DeeplinkActivity etc.)
                safeStartActivity(dashboardIntent)
            }
            deeplinkMapper.setDeepLinkUri(null)
            AppLogger.logTaggedText("DeeplinkNavigator", "Deeplink: resolved from dashboard")
            return true
        }

        // Unlike the dashboard branch, this one leaves the mapper's URI as it is.
        val manualIntent = deeplinkMapper.createIntent(activity)
        if (manualIntent != null) {
            val handled = executeNavigationAction(navigationAction)
            if (handled) {
                // handle with Intent based navigation (DeeplinkActivity etc.)
                safeStartActivity(manualIntent)
            }
            AppLogger.logTaggedText("DeeplinkNavigator", "Deeplink: resolved from manual")
            return true
        }

        // Pack links carry their params into tracking. shakeButton and pendingIndex are then
        // cleared so a later pack link does not reuse them.
        val deepLink = deeplinkMapper.buildPredictionParams()
        if (deepLink != null) {
            val handled = executeNavigationAction(navigationAction, deepLink)
            if (handled) {
                showPackPurchaseDialog(deepLink)
            }
            shakeButton = null
            pendingIndex = 0
            AppLogger.logTaggedText("DeeplinkNavigator", "Deeplink: resolved from pack")

            return true
        }


        // This branch skips executeNavigationAction, so there is no click tracking and no veto,
        // and it clears the URI directly.
        if (deeplinkMapper.deepLinkAction?.contains("new-year-fortune") == true){
            AppLogger.logTaggedText("DeeplinkNavigator", "New Year Fortune Deeplink called---------->")
            NewYearFortuneDialog().show(fragmentManager, "NewYearFortuneDialog")
            deeplinkMapper.setDeepLinkUri(null)
            return true
        }
        // Extras replace the fragment's arguments only when both exist.
        val fragment = deeplinkMapper.getAccountFragment(fragmentManager)
        if (extras != null && fragment != null) {
            fragment.arguments = extras
        }

        if (fragment != null) {
            // The fragment is hosted in place only by a ContainerHost that is not the dashboard
            // host and has the container view. Otherwise DeeplinkActivity is started with the
            // extras under "args", and no tracking or veto is applied.
            if (activity !is AtomDashboardHostActivity && activity is ContainerHost && activity.findViewById<View?>(containerViewId) != null) {
                val navigable = deeplinkMapper.isNavigable()
                val handled = executeNavigationAction(navigationAction)
                if (handled) {
                    startFragment(
                        containerViewId,
                        fragment,
                        retain = true,
                        navigable = navigable,
                        clearBackStack = false,
                        commit = false
                    )
                }
            } else {
                // Launch from an activity that cannot host the fragment
                val intent = Intent(activity, DeeplinkActivity::class.java)
                intent.putExtra("args", extras)
                activity.startActivity(intent)
            }
            AppLogger.logTaggedText("DeeplinkNavigator", "Deeplink: resolved from fragment")
            return true
        } else if (deeplinkMapper.isFnfEnabled()) {
            // The dashboard host forwards the FnF link to DeeplinkActivity, adding "args" only
            // when extras exist.
            if (activity is AtomDashboardHostActivity) {
                val dashboardIntent = Intent(activity, DeeplinkActivity::class.java)
                if (extras != null) {
                    dashboardIntent.putExtra("args", extras)
                }
                activity.startActivity(dashboardIntent)
            } else {
                // A null attribute runs the action and finishes the activity. Otherwise an
                // "unregistered" status opens the FnF pack list and any other status opens account
                // management on the FnF tab. The back stack is cleared and the transaction is
                // committed with commit().
                deeplinkRepository.fetchFnfAttribute().observe(
                    fragmentActivity
                ) { attr: FnfAttribute? ->
                    if (attr == null) {
                        executeNavigationAction(navigationAction)
                        activity.finish()
                    } else {
                        val f =
                            if (attr.regStatus == "unregistered") FnfPackListFragment.newInstance()
                            else AccountManagementHolderFragment.newInstance(
                                TabType.TAB_FNF_PACK.ordinal
                            )
                        val navigable = deeplinkMapper.isNavigable()
                        val handled = executeNavigationAction(navigationAction)
                        if (handled) {
                            startFragment(
                                containerViewId,
                                f,
                                clearBackStack = true,
                                retain = true, navigable = navigable,
                                commit = true
                            )
                        }
                    }
                }
            }
            // Returns true at once, before the attribute arrives, because the observer finishes
            // the work later.
            return true
        } else {
            // The marker must be a whole path segment, because contains here is a list lookup.
            val url = deeplinkMapper.deepLinkUri?.pathSegments ?: emptyList()
            if (url.contains("awwbar-ma-se")) {
                val data = deeplinkMapper.deepLinkUri ?: return false
                if (executeNavigationAction(navigationAction)) {
                    openInExternalBrowser(data)
                }
                return true
            } else if (deeplinkMapper.isShalShakeLink()) {
                QuickAccessPackFragment.factory
                    .create(deeplinkMapper.deepLinkAction)
                    .show(fragmentManager, "quick_access_pack_fragment")
                return true
            }
        }

        // Reached only when no branch above matched, including a missing URI.
        AppLogger.logTaggedText("DeeplinkNavigator", "Deeplink: not resolved")
        return false
    }

    /**
     * Opens a link given as a full URI, or as a bare path such as the drawer's "help" or "cyn",
     * which is taken as that path on the app's link host.
     */
    fun openUri(uri: Uri): Boolean {
        // A URI without a scheme is treated as an encoded path on the fixed https host. For
        // example, "help" becomes that host with path /help.
        val link = if (uri.scheme == null) {
            Uri.Builder().scheme("https").authority("shop.example").appendEncodedPath(uri.toString()).build()
        } else {
            uri
        }
        return handleUri(link)
    }

    /** Opens [uri] as the app's links are (a screen's own "go to" a link). */
    fun navigateTo(uri: Uri): Boolean = handleUri(uri)

    /**
     * Process a deeplink from URI in the default container
     *
     * @param uri The deeplink URI to process
     * @return true if deeplink was handled, false otherwise
     */
    fun handleUri(uri: Uri): Boolean {
        // Uses R.id.container, no extras and no veto action.
        return handleUriWithMapping(
            uri = uri,
            containerViewId = R.id.container,
            extras = null,
            navigationAction = null
        )
    }

    /**
     * Process a deeplink from URI in the given container with optional extras.
     */
    fun handleUriWithContainer(uri: Uri, containerViewId: Int, extras: Bundle?): Boolean {
        // Same as handleUri, but the caller picks the container and the extras.
        return handleUriWithMapping(
            uri = uri,
            containerViewId = containerViewId,
            extras = extras,
            navigationAction = null
        )
    }

    /**
     * Process URI, mapping store tab deeplinks to the shop URI, with optional navigation action and custom container/extras.
     */
    fun handleUriWithMapping(
        uri: Uri,
        containerViewId: Int = R.id.container,
        extras: Bundle? = null,
        navigationAction: ((DeepLinkHandler) -> Boolean)? = null
    ): Boolean {
        // The action is read after this call, so the switch below matches the action of the new
        // URI.
        deeplinkMapper.setDeepLinkUri(uri)
        // The listed actions are rewritten to a shop URI with pop2home=false. For example, action
        // "data" with subTab "Daily" gives selectedTab=data and selectedSubTab=daily. Without
        // subTab, the raw type value is used without lowercasing.
        when (deeplinkMapper.deepLinkAction) {
            "flexiplan",
            "unlimitedentertainment",
            "points",
            "superhtaw",
            "sms",
            "data",
            "game",
            "other",
            "promo",
            "voice",
            "entertainment",
            "roaming",
            "autorenew",
            "international" -> {
                val deepLinkAction = deeplinkMapper.deepLinkAction
                val subTab = deeplinkMapper.deepLinkUri?.getQueryParameter("subTab")
                val type = deeplinkMapper.deepLinkUri?.getQueryParameter("type")

                // Replace the deepLinkUri with the matching shop URI
                val uriBuilder = Uri.Builder()
                    .scheme("https")
                    .authority("store.example")
                    .appendPath("shop")
                    .appendQueryParameter("selectedTab", deepLinkAction?.lowercase(Locale.ROOT))
                    .appendQueryParameter("selectedSubTab", subTab?.lowercase(Locale.ROOT) ?: type)
                    .appendQueryParameter("pop2home", "false")

                val modifiedUri = uriBuilder.build()

                deeplinkMapper.setDeepLinkUri(modifiedUri)
            }
        }


        // Routing always ends up here, whether or not the URI was rewritten.
        return handleDeeplink(containerViewId, extras, navigationAction)
    }


    /**
     * Set before handling a pack link; the pack branch resets it to 0.
     */
    fun setPendingIndex(index: Int) {
        this.pendingIndex = index
    }

    /**
     * Its gift text is passed to the purchase sheet, and the pack branch clears it afterwards.
     */
    fun setShakeButton(button: ShakeNwinButton?) {
        this.shakeButton = button
    }
}
