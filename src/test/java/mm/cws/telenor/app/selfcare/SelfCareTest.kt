package mm.cws.telenor.app.selfcare

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ResourceIds

/**
 * The self-care jobs, each reached from the signed-in dashboard the way the app offers
 * it (drawer, settings), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SelfCareTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    private fun dashboard(): AtomDashboardHostActivity {
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        Screen.settle(5000)
        return controller.get()
    }

    private fun drawerItem(activity: AtomDashboardHostActivity, id: Int) {
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.performIdentifierAction(id, 0)
        Screen.settle(3000)
    }

    private fun texts(activity: AtomDashboardHostActivity) = Screen.texts(Screen.topView(activity))

    /** Taps the view [id] of the dialog on top, else of the activity's window. */
    private fun tap(activity: AtomDashboardHostActivity, id: Int) {
        val views = Screen.topView(activity).findViewById<View>(id) ?: activity.findViewById(id)
        views.performClick()
        Screen.settle(3000)
    }

    @Test
    fun superNumberIsSearchedReservedAndThenListed() {
        val activity = dashboard()
        drawerItem(activity, ResourceIds.menu_super_number)
        activity.findViewById<EditText>(ResourceIds.etSearchDigit).setText("88")
        tap(activity, ResourceIds.tvSearch)
        tap(activity, ResourceIds.btnOK) // "Agree" to see the numbers found
        Screen.show(activity, "super-number-found")
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("097911111") && it.endsWith("88") })
        tap(activity, ResourceIds.tvReserve)
        tap(activity, ResourceIds.btnOK) // confirm the reservation
        assertTrue(texts(activity).toString(), "Number reserved" in texts(activity))
        tap(activity, ResourceIds.btnOK) // the result's OK leaves the numbers found
        assertTrue(texts(activity).toString(), "Reserve" !in texts(activity))
        // the backend keeps it: the Super Number screen opened again lists it
        drawerItem(activity, ResourceIds.menu_help)
        drawerItem(activity, ResourceIds.menu_super_number)
        Screen.show(activity, "super-number-history")
        assertTrue(texts(activity).toString(), "09791111188" in texts(activity))
    }

    /** Opened from the settings tab, the reservation's OK also closes the numbers found. */
    @Test
    fun superNumberFromTheSettingsTabClosesItsResultsOnOk() {
        val activity = dashboard()
        activity.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.await { Ui.hasText(activity, "Super number") }
        Ui.click(activity, "Super number")
        Screen.settle(3000)
        activity.findViewById<EditText>(ResourceIds.etSearchDigit).setText("77")
        tap(activity, ResourceIds.tvSearch)
        tap(activity, ResourceIds.btnOK)
        tap(activity, ResourceIds.tvReserve)
        tap(activity, ResourceIds.btnOK)
        tap(activity, ResourceIds.btnOK)
        Screen.show(activity, "super-number-settings-ok")
        assertTrue(texts(activity).toString(), "Reserve" !in texts(activity))
        assertEquals(ResourceIds.CYNFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun superNumberSearchTakesTwoToFourDigits() {
        val activity = dashboard()
        drawerItem(activity, ResourceIds.menu_super_number)
        activity.findViewById<EditText>(ResourceIds.etSearchDigit).setText("8")
        tap(activity, ResourceIds.tvSearch)
        assertEquals("Please enter 2 to 4 digits.", ShadowToast.getTextOfLatestToast())
        assertTrue(texts(activity).toString(), texts(activity).none { it.startsWith("We found") })
    }

    /**
     * Proceed on the CB page's confirm, then the payment page left by its link [name]: this test plays the
     * web engine (it reads the page from the stand-in, follows the link, and answers the browser's script).
     */
    private fun payCbInsurance(activity: AtomDashboardHostActivity, name: String) {
        tap(activity, ResourceIds.btnOK)
        Screen.await { activity.findViewById<WebView>(ResourceIds.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = activity.findViewById<WebView>(ResourceIds.webView)
        val page = AppHost.backend.get(java.net.URL(shadowOf(web).lastLoadedUrl).file)
        val next = Regex("""href="([^"]+)">$name<""").find(page)!!.groupValues[1]
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, next, false)
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"$next\"")
    }

    private fun cbInsuranceState() = Regex("\"cbInsurance\": (\\d)").find(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"))!!.groupValues[1]

    @Test
    fun cbInsuranceShowsTheServersPageAndIsActiveOncePaid() {
        val activity = dashboard()
        // the link a card carries (cb-insurance), delivered to the running dashboard
        controller.newIntent(Intent(activity, AtomDashboardHostActivity::class.java).setData(Uri.parse("https://app.example/cb-insurance")))
        Screen.settle(3000)
        Screen.show(activity, "cb-insurance")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("CB insurance", "Activate")))
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("Life cover of 1,000,000 Ks") })
        tap(activity, ResourceIds.btnProceed)
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Start CB life insurance") })

        // a payment cancelled on the bank's page leaves the insurance off
        payCbInsurance(activity, "Cancel")
        Screen.await { activity.findViewById<WebView>(ResourceIds.webView) == null && "Activate" in texts(activity) }
        assertEquals("0", cbInsuranceState())

        tap(activity, ResourceIds.btnProceed)
        payCbInsurance(activity, "Pay")
        Screen.await { "Your CB life insurance is active" in texts(activity) }
        Screen.show(activity, "cb-insurance-active")
        assertEquals("1", cbInsuranceState())
    }

    /** Opened from its home card, on the dashboard's own screens: paid, the CB page under the payment page shows it active. */
    @Test
    fun cbInsuranceFromItsHomeCardIsActiveOncePaid() {
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["CB insurance","cb-insurance"],["Top up","topup"]]}""")
        val activity = dashboard()
        Screen.await { Ui.hasText(activity, "CB insurance") }
        Ui.click(activity, "CB insurance")
        Screen.settle(3000)
        tap(activity, ResourceIds.btnProceed)
        payCbInsurance(activity, "Pay")
        Screen.await { "Your CB life insurance is active" in texts(activity) }
        assertEquals("1", cbInsuranceState())
    }

    @Test
    fun callMeBackIsSentAndListed() {
        val activity = dashboard()
        drawerItem(activity, ResourceIds.menu_call_me_back)
        activity.findViewById<EditText>(ResourceIds.etUserNumber).setText("09791112233")
        tap(activity, ResourceIds.btnTransferNow)
        Screen.show(activity, "call-me-back-sent")
        assertTrue(texts(activity).toString(), "Request sent" in texts(activity))
        tap(activity, ResourceIds.btnOK)
        // the backend keeps it: the screen opened again lists the number
        drawerItem(activity, ResourceIds.menu_help)
        drawerItem(activity, ResourceIds.menu_call_me_back)
        Screen.show(activity, "call-me-back-history")
        assertTrue(texts(activity).toString(), "09791112233" in texts(activity))
    }

    @Test
    fun helpShowsItsItemsAndOpensThePrivacyPolicy() {
        // the start's splash keeps the app's settings (privacy policy, FAQ link) in the session
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screen.settle(3000)
        val activity = dashboard()
        drawerItem(activity, ResourceIds.menu_help)
        Screen.show(activity, "help")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("FAQ", "Talk to us on Messenger", "Privacy policy")))
        tap(activity, ResourceIds.llPrivacyPolicy)
        assertEquals(ResourceIds.privacyPolicyFragment, activity.navController.currentDestination?.id)
        // the page shows the settings' policy, HTML the backend serves
        val page = shadowOf(activity.findViewById<android.webkit.WebView>(ResourceIds.webView)).lastLoadDataWithBaseURL?.data
        assertTrue("$page", page!!.contains("We do not sell them."))
    }

    @Test
    fun storeLocatorListsTheBackendsStoresAroundTheUserNearestFirst() {
        // the device is in Bahan, Yangon, with its location on and allowed to the app
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 16.8160
            longitude = 96.1550
            time = System.currentTimeMillis()
        })
        val activity = dashboard()
        drawerItem(activity, ResourceIds.menu_store_locator)
        Screen.show(activity, "store-locator")
        val shown = texts(activity)
        // the nearest store's division and township, then its division's stores, nearest first
        assertTrue(shown.toString(), shown.containsAll(listOf("Store Locations", "Yangon", "Bahan")))
        assertEquals(shown.toString(), listOf("Myay Nu store", "0.2 km", "Junction Square store", "2.7 km"),
            shown.filter { it.endsWith(" store") || it.endsWith(" km") })
    }
}
