package mm.cws.telenor.app.homepage.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.MainScope
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.mvp.model.jwt.Attribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.ResourceIds

/**
 * Job 8 (see the balance at a glance) and the dashboard rules it rests on: the home shows the
 * balance the backend holds for the signed-in number; the bottom tabs and drawer items open; a
 * pull to refresh is throttled by the server's threshold; a balance changed on the backend shows
 * after a refresh; logout (drawer and settings) ends the session and opens sign-in.
 *
 * The app's core (MvpApp, its components, the session) and the dashboard are reached by name:
 * until they are in the build, these tests are skipped instead of breaking the test build.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class DashboardHomeTest {
    companion object {
        const val NUMBER = "09791234567"
        const val HOST = "mm.cws.telenor.app.AtomDashboardHostActivity"
        const val LOGIN = "mm.cws.telenor.app.mvp.view.login.LoginActivity"

        fun inBuild(name: String) = runCatching { Class.forName(name) }.isSuccess

        @JvmStatic
        @BeforeClass
        fun host() {
            assumeTrue("the dashboard is not in the build yet", inBuild(HOST) && inBuild("unnamed.SessionManager2"))
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    private fun call(target: Any, name: String, vararg args: Any?): Any? =
        target.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(target, *args)

    private val session: Any get() = Class.forName("unnamed.SessionManager2").getField("INSTANCE").get(null)

    private val dataManager: Any get() = call(session, "getDataManager")!!

    /** Signs the number in on the backend and stores what the app's sign-in stores. */
    private fun signIn(msisdn: String) {
        backend.post("/api/v1/en/local-auth/send-otp", """{"msisdn":"$msisdn"}""")
        val otp = Gson().fromJson(backend.get("/_stub/otp?msisdn=$msisdn"), JsonObject::class.java)
        val verified = backend.post(
            "/api/v1/en/local-auth/verify-otp",
            """{"msisdn":"$msisdn","otp":"${otp["otp"].asString}","code":"${otp["code"].asString}"}"""
        )
        val attribute = Gson().fromJson(
            Gson().fromJson(verified, JsonObject::class.java).getAsJsonObject("data").getAsJsonObject("attribute"),
            Attribute::class.java
        )
        // the sign-in screen stores the chosen language (LoginActivity: setLanguage + setLang)
        call(dataManager, "setLanguage", "en")
        call(dataManager, "setLang", "en")
        // as LocalAuthActivity stores a verified sign-in: the current session, then the parent one
        call(session, "saveRefreshedToken2", attribute)
        call(session, "saveLoginAttribute", attribute)
    }

    @Before
    fun signedIn() {
        // a fresh process: SessionManager2 (an object, so it outlives a test's app) keeps the
        // switching flag that a previous test's logout set (beginParentSession)
        call(session, "endSwitchAccount")
        backend.post("/_stub/reset", "{}")
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":5000}""")
        signIn(NUMBER)
    }

    private fun launch(): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(HOST) as Class<Activity>
        val activity = Robolectric.buildActivity(cls).setup().get()
        Screen.settle(5000)
        return activity
    }

    private fun texts(activity: Activity) = Screen.texts(Screen.topView(activity))

    @Suppress("UNCHECKED_CAST")
    private fun homeModel(activity: Activity): ViewModel = ViewModelProvider(activity as ViewModelStoreOwner)[
        Class.forName("mm.cws.telenor.app.homepage.dashboard.DashboardViewModel") as Class<ViewModel>]

    /** The home's popup model, as hiltViewModel() gave it to the home's composition (in DashboardFragment). */
    @Suppress("UNCHECKED_CAST")
    private fun popupModel(activity: Activity): ViewModel {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        val home = all((activity as FragmentActivity).supportFragmentManager.fragments).first { it is DashboardFragment }
        return ViewModelProvider(home)[Class.forName(
            "mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel") as Class<ViewModel>]
    }

    private fun currentDestination(activity: Activity) =
        (call(activity, "getNavController") as NavController).currentDestination?.id

    private fun drawerItem(activity: Activity, id: Int) {
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.performIdentifierAction(id, 0)
        Screen.settle(2000)
    }

    /** Taps the Compose element showing [text] (its clickable merged node), as a finger would. */
    private fun tapText(activity: Activity, text: String) {
        fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        val node = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                    n.config.getOrNull(SemanticsActions.OnClick) != null
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun startedActivity(activity: Activity) =
        shadowOf(activity.application).nextStartedActivity?.component?.className

    @Test
    fun theHomeShowsTheSignedInNumbersBalance() {
        val activity = launch()
        Screen.show(activity, "dashboard-home")
        assertTrue(texts(activity).toString(), "5,000 Ks" in texts(activity))
    }

    @Test
    fun aRefreshShowsTheBalanceTheBackendNowHolds() {
        val activity = launch()
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":1234}""")
        // what a pull on the home runs
        Class.forName("unnamed.DashboardBodyKt").methods.first { it.name == "launchPopupRefresh" }
            .invoke(null, MainScope(), homeModel(activity), popupModel(activity), mutableStateOf(false), true)
        Screen.settle(3000)
        assertTrue(texts(activity).toString(), "1,234 Ks" in texts(activity))
    }

    @Test
    fun pullToRefreshIsThrottledByTheServersThreshold() {
        val model = homeModel(launch())
        assertTrue(call(model, "shouldRefresh") as Boolean)
        // within pullToRefreshThreshold (30 s from the backend) a second pull does not force
        assertFalse(call(model, "shouldRefresh") as Boolean)
    }

    @Test
    fun theSettingsTabOpensAndHomeComesBack() {
        val activity = launch()
        activity.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.settle(3000)
        Screen.show(activity, "dashboard-settings")
        assertEquals(ResourceIds.settingsFragment, currentDestination(activity))
        assertTrue(texts(activity).toString(), "Log out" in texts(activity))
        activity.findViewById<View>(ResourceIds.dashboardFragment).performClick()
        Screen.settle(2000)
        assertEquals(ResourceIds.dashboardFragment, currentDestination(activity))
    }

    @Test
    fun theDrawersLanguageItemOpensTheLanguageChoice() {
        val activity = launch()
        drawerItem(activity, ResourceIds.menu_change_language)
        Screen.show(activity, "dashboard-language")
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(texts(activity).toString(), "English" in texts(activity))
    }

    @Test
    fun theDrawersLogoutSignsOutAndOpensSignIn() {
        val activity = launch()
        drawerItem(activity, ResourceIds.menu_logout)
        assertEquals(LOGIN, startedActivity(activity))
        assertTrue((call(dataManager, "getStoredAuthKey") as String?).isNullOrEmpty())
    }

    @Test
    fun theSettingsLogOutItemEndsTheSessionOnTheServerAndOpensSignIn() {
        val activity = launch()
        activity.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.settle(3000)
        tapText(activity, "Log out")
        Screen.settle(3000)
        assertEquals(LOGIN, startedActivity(activity))
        // GET v1/{lang}/oauth/mytm/logout ended the session: the backend holds none for the number
        assertFalse(backend.get("/_stub/state"), backend.get("/_stub/state").contains("\"msisdn\": \"959791234567\""))
    }
}
