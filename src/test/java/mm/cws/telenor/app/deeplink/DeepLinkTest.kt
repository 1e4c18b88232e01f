/*
 * Robolectric tests that send deep links through the app and check where each one ends up. A test
 * first sets the backend's state through AppHost, either signing in or resetting. It then taps a
 * link with the shared Launched instance, and launched.follow picks up each activity the previous
 * one started. The result is checked as the activity on top, the dashboard's navigation
 * destination, or the account read back from /_stub/account. tap asserts that the splash receives
 * the link, and dashboardAfter follows the splash on to AtomDashboardHostActivity before any
 * destination is read.
 */
package mm.cws.telenor.app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.game.UnityGameHolderActivity
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity
import mm.cws.telenor.app.mvp.view.login.LoginActivity
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * Links into the app: a tapped link (a VIEW intent) goes to the activity whose intent
 * filter takes it, the splash, which keeps it; signed in, the dashboard opens what it names (an
 * activity here; a graph destination before sign-in);
 * signed out, it is opened after the sign-in; a link with an unknown key opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DeepLinkTest {
    /**
     * NUMBER is the only subscriber in these tests: it is used for sign-in, typed at login, and
     * used in every /_stub query, so each read returns the record the test changed.
     */
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so each test has its own Launched,
     * and closeScreens closes that test's activities.
     */
    private val launched = Launched()

    @After
    fun closeScreens() = launched.close()

    /** The link as the device hands a tap on it to the app: to the activity the manifest names. */
    private fun tap(link: String): Activity =
        launched.tap(link).also { assertEquals(SplashActivity::class.java.name, it.javaClass.name) }

    /** Splash → dashboard, with stand-ins for the graph's screens of later areas. */
    private fun dashboardAfter(from: Activity): AtomDashboardHostActivity {
        // The cast throws ClassCastException if the splash started something other than the
        // dashboard, for example the login screen in the signed-out test.
        val dashboard = launched.follow(from) as AtomDashboardHostActivity
        Screen.settle(5000)
        return dashboard
    }

    /**
     * Null when the nav controller has no current destination; because callers compare it with
     * assertEquals, a null is reported as a mismatch, not an exception.
     */
    private fun destination(activity: AtomDashboardHostActivity) = activity.navController.currentDestination?.id

    @Test
    fun aLinkTappedWhenSignedInOpensTheActivityItNames() {
        AppHost.signIn(NUMBER)
        // The scan link opens no graph destination: the dashboard starts another activity, and
        // follow returns that activity.
        val scanner = launched.follow(dashboardAfter(tap("https://app.example/scan")))
        assertTrue(scanner is QrCodeScannerActivity)
        Screen.show(scanner, "deeplink-scan")
    }

    @Test
    fun aLinkTappedBeforeSignInIsOpenedAfterIt() {
        // The backend is reset and AppHost.signIn is not called, so the tap runs signed out and
        // the splash goes to LoginActivity.
        AppHost.backend.post("/_stub/reset", "{}")
        val login = launched.follow(tap("https://app.example/cmb"))
        assertTrue(login is LoginActivity)
        Screen.await { Ui.hasText(login, "Login to ATOM Store") }
        Ui.click(login, "Login to ATOM Store")
        val auth = launched.follow(login)
        Screen.await { Ui.hasText(auth, "Get OTP") }
        Ui.type(auth, "msisdn", NUMBER)
        Ui.click(auth, "Get OTP")
        Screen.await { auth.findViewById<View>(R.id.otp1)?.isShown == true }
        // The code comes from the backend's /_stub/otp for NUMBER, and its "otp" string has one
        // character per box. For example, a code "482915" puts "4" in otp1 and "5" in otp6.
        val code = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        val fields = listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6)
        // Characters are matched to boxes by index, so a code longer than six characters would
        // throw IndexOutOfBoundsException when it reaches fields.
        code.forEachIndexed { i, c -> auth.findViewById<EditText>(fields[i]).setText(c.toString()) }
        val dashboard = dashboardAfter(auth)
        // The cmb link was tapped before login but is still applied once the OTP signs in: the
        // dashboard lands on cmbFragment, not on its start destination.
        assertEquals(ResourceIds.cmbFragment, destination(dashboard))
    }

    /**
     * Fetches and parses the account on every call, so a call inside a wait condition sees the
     * latest balance and packs.
     */
    private fun account(): JsonObject = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)

    /** Taps the first node of the popup over [activity] that reads [text] (or the clickable around it). */
    private fun tapInPopup(activity: Activity, text: String) {
        // Walks the view tree depth first and collects every RootForTest, so Compose content
        // inside any nested view, including the popup's, is searched.
        fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        // Returns the first node, in depth-first order, that has a Text entry exactly equal to
        // text. Otherwise it returns the first match among the node's children, or null if the
        // subtree has none.
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: n.children.firstNotNullOfOrNull(::find)
        // Searching the unmerged tree finds text that a clickable parent merges into itself.
        // firstNotNullOf throws NoSuchElementException if no root holds the text.
        val node = roots(Screen.topView(activity)).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Starting from the text node itself, climbs to the nearest node with an OnClick action
        // and invokes it. first throws if no ancestor has one.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    /** The purchase's Checkout shows and can be tapped (a pack is there). */
    private fun checkoutEnabled(activity: Activity) = Ui.nodes(activity).any { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Checkout" } == true &&
            generateSequence(n) { it.parent }.none { SemanticsProperties.Disabled in it.config }
    }

    @Test
    fun aHomePackLinkShowsThePackWhoseCheckoutBuysItWithTheBalance() {
        AppHost.signIn(NUMBER)
        // The balance is set to 5000 before the tap, so the later wait for 4000.0 shows that
        // Checkout charged 1000 to the balance.
        AppHost.backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":5000}""")
        // The query carries the pack id and type=balance; Checkout becoming enabled shows that the
        // dashboard found the pack for that id.
        val dashboard = dashboardAfter(tap("https://app.example/homepack?id=201&type=balance"))
        Screen.await { checkoutEnabled(dashboard) }
        Screen.show(dashboard, "deeplink-homepack")
        Ui.click(dashboard, "Checkout")
        Screen.await { account()["balance"].asDouble == 4000.0 }
        // The purchase is confirmed by offerId in the account's packs array, not by what the
        // screen shows.
        assertTrue(account()["packs"].asJsonArray.any { it.asJsonObject["offerId"].asString == "VOICE100M7D" })
    }

    @Test
    fun aQuickAccessLinkListsTheBackendsPacksForItsKeyOneOfWhichIsBought() {
        AppHost.signIn(NUMBER)
        val dashboard = dashboardAfter(tap("https://app.example/datashalshake"))
        Screen.await { Ui.hasText(dashboard, "Data Shal Shake") && Ui.hasText(dashboard, "5 GB Data") }
        Screen.show(dashboard, "deeplink-datashalshake")
        // The balance is set only after the list has appeared and just before Buy. The later wait
        // for 3500.0 means this pack cost 1500.
        AppHost.backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":5000}""")
        // Buy is inside the popup that lists the key's packs, so it is found through tapInPopup.
        tapInPopup(dashboard, "Buy")
        // Buy closes the popup over the purchase
        Screen.await { checkoutEnabled(dashboard) && !Ui.hasText(dashboard, "Data Shal Shake") }
        Ui.click(dashboard, "Checkout")
        Screen.await { account()["balance"].asDouble == 3500.0 }
    }

    @Test
    fun theShopLinkSelectsThePacksTab() {
        AppHost.signIn(NUMBER)
        val dashboard = dashboardAfter(tap("https://app.example/shop"))
        // The shop link keeps this dashboard and only changes its nav controller's destination to
        // packsFragment.
        Screen.await { destination(dashboard) == R.id.packsFragment }
        Screen.show(dashboard, "deeplink-shop")
    }

    @Test
    fun aGameLinkStartsThatGameInTheEnginesHolder() {
        AppHost.signIn(NUMBER)
        // The game link leaves the dashboard: the activity started next is
        // UnityGameHolderActivity.
        val holder = launched.follow(dashboardAfter(tap("https://app.example/games/open-topia")))
        assertTrue(holder is UnityGameHolderActivity)
        // EXTRA_GAME carries a JSON string whose game field holds the link's last path segment,
        // here open-topia.
        val game = Gson().fromJson(holder.intent.getStringExtra(UnityGameHolderActivity.EXTRA_GAME), JsonObject::class.java)
        assertEquals("open-topia", game["game"].asString)
    }

    @Test
    fun aLinkWithAnUnknownKeyLeavesTheDashboardAtHome() {
        AppHost.signIn(NUMBER)
        val dashboard = dashboardAfter(tap("https://app.example/no-such-key"))
        // An unknown key leaves the current destination equal to the graph's start destination.
        assertEquals(dashboard.navController.graph.startDestinationId, destination(dashboard))
        Screen.show(dashboard, "deeplink-unknown")
    }
}
