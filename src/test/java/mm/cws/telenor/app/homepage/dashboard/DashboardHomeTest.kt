package mm.cws.telenor.app.homepage.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.MainScope
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.view.login.LoginActivity
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.ResourceIds
import unnamed.AccountSessionManager
import unnamed.launchPopupRefresh

/**
 * Seeing the balance at a glance and the dashboard rules it rests on: the home shows the
 * balance the backend holds for the signed-in number; the bottom tabs and drawer items open; a
 * pull to refresh is throttled by the server's threshold; a balance changed on the backend shows
 * after a refresh; logout (drawer and settings) ends the session and opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class DashboardHomeTest {
    companion object {
        const val NUMBER = "09791234567"
        // no pack on the home costs this, so it shows only as the balance
        const val BALANCE = "4,321 Ks"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    private val dataManager get() = AccountSessionManager.getDataManager()

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","balance":4321}""")
    }

    private val launched = mutableListOf<ActivityController<AtomDashboardHostActivity>>()

    /**
     * The test's dashboard ends (and its EventBus subscription: a 410 there would sign the next
     * test out); its composition's last frames run, as the next test's main looper starts empty.
     */
    @After
    fun closeScreen() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        Screen.settle(100)
    }

    /** Opens the dashboard and waits for the home to show the balance. */
    private fun launch(): AtomDashboardHostActivity {
        val activity = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().also { launched += it }.get()
        Screen.await { BALANCE in texts(activity) }
        return activity
    }

    private fun texts(activity: Activity) = Screen.texts(Screen.topView(activity))

    private fun homeModel(activity: AtomDashboardHostActivity) = ViewModelProvider(activity)[DashboardViewModel::class.java]

    /** The home's popup model, as hiltViewModel() gave it to the home's composition (in DashboardFragment). */
    private fun popupModel(activity: AtomDashboardHostActivity): DashboardPopupViewModel {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        val home = all(activity.supportFragmentManager.fragments).first { it is DashboardFragment }
        return ViewModelProvider(home)[DashboardPopupViewModel::class.java]
    }

    private fun tab(activity: AtomDashboardHostActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Screen.await { activity.navController.currentDestination?.id == id }
    }

    private fun drawerItem(activity: Activity, id: Int) =
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.performIdentifierAction(id, 0)


    /** Waits for the activity that [activity] starts and returns its class name. */
    private fun awaitStarted(activity: Activity): String? {
        val app = shadowOf(activity.application)
        var started: String? = null
        // an intent without a component (a home popup's permission request) is passed over
        Screen.await { generateSequence { app.nextStartedActivity }.firstNotNullOfOrNull { it.component?.className }?.also { started = it } != null }
        return started
    }

    @Test
    fun theHomeShowsTheSignedInNumbersBalance() {
        val activity = launch()
        Screen.show(activity, "dashboard-home")
        assertTrue(texts(activity).toString(), BALANCE in texts(activity))
    }

    @Test
    fun aRefreshShowsTheBalanceTheBackendNowHolds() {
        val activity = launch()
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":1234}""")
        // what a pull on the home runs
        launchPopupRefresh(MainScope(), homeModel(activity), popupModel(activity), mutableStateOf(false), true)
        Screen.await { "1,234 Ks" in texts(activity) }
    }

    @Test
    fun pullToRefreshIsThrottledByTheServersThreshold() {
        val model = homeModel(launch())
        assertTrue(model.shouldRefresh())
        // within pullToRefreshThreshold (30 s from the backend) a second pull does not force
        assertFalse(model.shouldRefresh())
    }

    @Test
    fun theSettingsTabOpensAndHomeComesBack() {
        val activity = launch()
        tab(activity, ResourceIds.settingsFragment)
        Screen.await { "Log out" in texts(activity) }
        Screen.show(activity, "dashboard-settings")
        tab(activity, ResourceIds.dashboardFragment)
        assertEquals(ResourceIds.dashboardFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun theDrawersLanguageItemOpensTheLanguageChoice() {
        val activity = launch()
        drawerItem(activity, ResourceIds.menu_change_language)
        Screen.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        Screen.show(activity, "dashboard-language")
        assertTrue(texts(activity).toString(), "English" in texts(activity))
    }

    @Test
    fun theDrawersLogoutSignsOutAndOpensSignIn() {
        val activity = launch()
        drawerItem(activity, ResourceIds.menu_logout)
        assertEquals(LoginActivity::class.java.name, awaitStarted(activity))
        assertTrue(dataManager.storedAuthKey.isNullOrEmpty())
        // sign-in opens once, and the server's session ended too
        Screen.settle(1000)
        assertFalse(generateSequence { shadowOf(activity.application).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name })
        assertFalse(backend.get("/_stub/state").contains("\"msisdn\": \"959791234567\""))
    }

    @Test
    fun theSettingsLogOutItemEndsTheSessionOnTheServerAndOpensSignIn() {
        val activity = launch()
        tab(activity, ResourceIds.settingsFragment)
        Screen.await { "Log out" in texts(activity) }
        Screen.await { Ui.hasText(activity, "Log out") }
        Ui.click(activity, "Log out")
        assertEquals(LoginActivity::class.java.name, awaitStarted(activity))
        // GET v1/{lang}/oauth/mytm/logout ended the session: the backend holds none for the number
        assertFalse(backend.get("/_stub/state"), backend.get("/_stub/state").contains("\"msisdn\": \"959791234567\""))
    }

    /**
     * The home opened again in the same process loads again: from the splash (which drops the
     * session's kept data) it shows the balance the backend now holds; after a logout and a new
     * sign-in it shows the new number.
     */
    @Test
    fun aHomeOpenedAgainShowsTheBackendsBalanceAndANewSignInsNumber() {
        launch().finish()
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":999}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the first home's own starts (a popup's permission request) are passed over
        var home: Intent? = null
        Screen.await { generateSequence { shadowOf(splash.application).nextStartedActivity }.firstOrNull { it.component?.className == AtomDashboardHostActivity::class.java.name }?.also { home = it } != null }
        val again = Robolectric.buildActivity(AtomDashboardHostActivity::class.java, home)
            .setup().also { launched += it }.get()
        Screen.await { "999 Ks" in texts(again) && "Welcome! $NUMBER" in texts(again) }
        drawerItem(again, ResourceIds.menu_logout)
        assertEquals(LoginActivity::class.java.name, awaitStarted(again))
        AppHost.signIn("09785556677", """{"msisdn":"09785556677","balance":4321}""")
        assertTrue(texts(launch()).toString(), "Welcome! 09785556677" in texts(launched.last().get()))
    }
}
