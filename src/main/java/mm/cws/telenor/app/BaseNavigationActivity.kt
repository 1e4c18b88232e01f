/*
 * Base for activities that host a Navigation graph. Subclasses supply the content view, nav host
 * id, toolbar and start destination, and onCreate wires them into the action bar and
 * NavController. Deep links from new intents are routed into the graph or opened in a browser.
 * Between onStart and onStop the activity listens on the default EventBus for API errors and
 * logout events; both can clear session data and restart at login. A destination listener is built
 * in onCreate, attached in onResume and detached in onPause.
 */
package mm.cws.telenor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import mm.cws.telenor.app.mvp.view.login.LoginActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FacebookFirebaseTracker
import unnamed.ApiErrorEvent
import unnamed.AppLogger
import unnamed.DrawableResources
import unnamed.FragmentRouter
import unnamed.LocaleUtils
import unnamed.LogoutEvent
import unnamed.Progress
import unnamed.ProgressListener
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import unnamed.applyWindowInsetsPadding
import unnamed.openInBrowser

abstract class BaseNavigationActivity : GeneratedComponentActivity(), AppNavigator,
    ProgressListener {

    private val logTag: String by lazy { javaClass.simpleName }

    lateinit var bottomNavigationPresenter: FragmentRouter

    private var navHostFragment: NavHostFragment? = null
    private var navControllerOrNull: NavController? = null

    private var toolbar: Toolbar? = null

    /**
     * This is valid only after onCreate found a NavHostFragment for getNavHostId(). Before that,
     * or when no host is found, it throws.
     */
    override val navController: NavController
        get() = navControllerOrNull!!

    private var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * This is set only when getNavHostId() returns an id. onResume and onPause read it through
     * here.
     */
    private val destinationListener2: NavController.OnDestinationChangedListener
        get() = destinationListener!!

    abstract fun createContentView(inflater: LayoutInflater): View

    /**
     * By default no view is found, so handleEvent does nothing unless a subclass maps request ids
     * to views.
     */
    override fun getViewByName(name: String?): View? {
        @Suppress("ReturnOfNull")
        return null
    }

    /**
     * Null means the activity has no nav host, and onCreate then skips all navigation setup.
     */
    @IdRes
    open fun getNavHostId(): Int? {
        @Suppress("ReturnOfNull")
        return null
    }

    /**
     * Null keeps the graph's own start destination.
     */
    @IdRes
    open fun getStartDestinationId(intent: Intent?): Int? {
        @Suppress("ReturnOfNull")
        return null
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every existing activity before the dashboard
     * starts. This activity then finishes, and the extras pass along the login origin and the
     * isFromConnect flag.
     */
    open fun navigateToDashboard(isFromConnect: Boolean) {
        FacebookFirebaseTracker.logEvent("App_Main_Dashboard")

        val intent = Intent(this, AtomDashboardHostActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            putExtra("isFromLogin", true)
            putExtra("isFromConnectLogin", isFromConnect)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Returns null when the intent or its data string is missing, and Unit after the data has been
     * routed.
     */
    fun handleIntentData(intent: Intent?): Unit? {
        val dataString = intent?.dataString ?: return null
        handleDeepLink(dataString)
        return Unit
    }

    /**
     * Links the graph declares are navigated to in the app, and other valid URLs open in a
     * browser. For example, an https page that is not in the graph goes to the browser. Anything
     * else is ignored, and parse or navigation errors are logged instead of thrown.
     */
    private fun handleDeepLink(dataString: String) {
        try {
            val deepLinkUri = Uri.parse(dataString)
            if (navController.graph.hasDeepLink(deepLinkUri)) {
                navController.navigate(deepLinkUri)
            } else if (URLUtil.isValidUrl(dataString)) {
                openInBrowser(dataString)
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        }
    }

    /** Shows or hides the progress view that the progress's request names (getViewByName). */
    fun handleEvent(progress: Progress) {
        getViewByName(progress.requestId)?.visibility = if (progress.isVisible) View.VISIBLE else View.GONE
    }

    /** Whether the current destination is a top one: nothing of the graph lies below it. */
    fun isTopLevel(): Boolean = navControllerOrNull?.previousBackStackEntry == null

    open fun getToolbarView(): Toolbar? {
        @Suppress("ReturnOfNull")
        return null
    }

    /**
     * A visible icon becomes the back arrow, and a missing one becomes a transparent drawable.
     * That transparent icon is non-null, so the next destination change shows the arrow.
     */
    open fun onNavDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        toolbar?.let { _toolbar ->

            val navigationIcon = if (_toolbar.navigationIcon != null) {

                getDrawable(DrawableResources.ic_arrow_back_24)

            } else {

                getDrawable(android.R.color.transparent)
            }

            _toolbar.navigationIcon = navigationIcon

        }
    }

    /**
     * Setting both keeps the activity title correct even when no toolbar was supplied.
     */
    fun setToolbarTitle(
        title: CharSequence?,
    ) {
        toolbar?.setTitle(title)
        setTitle(title)
    }

    /**
     * Resources are loaded with the wrapped locale context. The plain context is used when
     * wrapping returns null.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LocaleUtils.wrapContext(newBase)
                ?: newBase
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the toolbar and nav host are looked up, because both are
        // found in it.
        val view: View = createContentView(layoutInflater)

        setContentView(view)

        view.applyWindowInsetsPadding()

        toolbar = getToolbarView()
        setSupportActionBar(toolbar)
        supportActionBar?.let {

            // Up and home display let NavigationUI show an up arrow on non-top destinations.
            it.setDisplayHomeAsUpEnabled(true)

            it.setDisplayShowHomeEnabled(true)
        }

        getNavHostId()?.let { navHostId ->
            val hostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(navHostId) as? NavHostFragment
            navHostFragment = hostFragment
            navControllerOrNull = hostFragment?.navController

            val config =
            AppBarConfiguration.Builder()
            .build()

            if (supportActionBar != null) {
                NavigationUI.setupActionBarWithNavController(
                this,
                navControllerOrNull!!,
                config,
                )
            }

            // The start destination is overridden only when the subclass returns an id for this
            // intent.
            getStartDestinationId(intent)?.let { startId ->
                navControllerOrNull?.graph?.setStartDestination(startId)
            }

            // The listener is created only when a nav host id exists.
            destinationListener =
                NavController.OnDestinationChangedListener(::onNavDestinationChanged)
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Clearing this drops the method reference that points back to this activity.
        destinationListener = null
    }

    /**
     * This runs on the main thread. For code 410, popups are reset; a parent session logs out
     * fully, otherwise the parent session is restored and the activity recreated. Code 914 only
     * shows a toast, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkTokenExpiryEvent(event: ApiErrorEvent) {
        if (event.code == 410) {
            AccountSessionManager.getDataManager().setDashboardPopups(null)
            if (AccountSessionManager.isParent()) {
                AccountSessionManager.getDataManager().setPopupShown(false)
                onLogoutEvent()
            }
            else {
                AccountSessionManager.restoreParentSession()
                this.recreate()
            }
        } else if (event.code == 914) {
            Toast.makeText(this, getString(StringResourceIds.str_something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Session data is cleared and login opens in a new task that replaces every activity. The null
     * default lets checkTokenExpiryEvent call this directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent? = null) {
        AccountSessionManager.getDataManager().clearAll()
        AccountSessionManager.getDataManager().clearAllSavedData()

        val intent = LoginActivity.createIntent(this).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    override fun onNewIntent(
        intent: Intent,
    ) {
        super.onNewIntent(intent)
        // Links delivered to an existing instance go through the same deep-link routing.
        handleIntentData(intent)
    }

    override fun onPause() {
        // The listener is removed before super.onPause and added after super.onResume, so
        // callbacks reach only a resumed activity.
        navControllerOrNull?.removeOnDestinationChangedListener(destinationListener2)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navControllerOrNull?.addOnDestinationChangedListener(destinationListener2)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only while the activity is started, so events posted while it is
        // stopped never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through back handling rather than navigateUp, so back callbacks and the fragment
        // back stack decide what happens.
        onBackPressed()
        return true
    }
}
