/*
 * Runs under Robolectric with native graphics on a 360x740dp screen. Each test seeds what the
 * dashboard will read (card settings on the backend, or the data manager's settings attributes),
 * launches the dashboard, and taps through to the link. It then starts the activity the dashboard
 * requested and checks the URL the web view last loaded and the title it shows. Activities go
 * through one Launched tracker, so every test's screens are closed afterwards.
 */
package mm.cws.telenor.app.card

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.android.material.navigation.NavigationView
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import unnamed.ResourceIds
import unnamed.AccountSessionManager
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes

/**
 * Links of type in-app browser open WebViewActivity on the link's page, from a home card
 * and from Help's FAQ row (the backend's FAQ link).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class WebViewTest {
    companion object {
        /**
         * Number signed in before every test by signedIn.
         */
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            // Runs once for the class, before any test reads AppHost.backend.
            AppHost.prepare()
        }
    }

    /**
     * A getter, so it reads AppHost.backend on each use instead of capturing it when the test
     * object is built.
     */
    private val backend get() = AppHost.backend
    private val page get() = "http://127.0.0.1:${backend.port}/pages/"
    /**
     * Tracks every activity started or followed, so closeScreens can end them all after each test.
     */
    private val opened = Launched()

    @Before
    fun signedIn() {
        // Runs before every test, so each dashboard starts signed in as NUMBER.
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreens() = opened.close()

    private fun launch(): AtomDashboardHostActivity {
        val home = opened.start(AtomDashboardHostActivity::class.java)
        // Waits before returning, so callers look for cards only after the dashboard's startup
        // work has run.
        Screen.settle(5000)
        return home
    }

    /** Starts the activity the dashboard asked for, as the system would, and returns its web view. */
    private fun follow(from: AtomDashboardHostActivity, name: String): Pair<WebViewActivity, WebView> {
        // The cast throws if the dashboard started any other activity, which fails the test.
        val activity = opened.follow(from) as WebViewActivity
        Screen.settle(2000)
        Screen.show(activity, name)
        // The generic findViewById is inferred as WebView from the Pair return type.
        return activity to activity.findViewById(ResourceIds.webview)
    }

    @Test
    fun anInAppBrowserCardOpensItsPage() {
        // Posted before launch so the dashboard reads it at start. The first card's third element,
        // "in_app_browser", is its link type; the Top up card has no type.
        backend.post("/_stub/settings", """{"dashboardCards":[["Offers page","${page}offers","in_app_browser"],["Top up","topup"]]}""")
        val home = launch()
        Screen.await { Ui.hasText(home, "Offers page") }
        Ui.click(home, "Offers page")
        Screen.settle(1000)

        val (browser, webView) = follow(home, "in-app-browser")
        // The shadow records the last URL passed to loadUrl. Exact equality means nothing may be
        // appended to the card's link.
        assertEquals("${page}offers", shadowOf(webView).lastLoadedUrl)
        assertTrue(Screen.texts(browser.window.decorView).contains("Offers page"))
    }

    @Test
    fun helpsFaqRowOpensTheFaqPage() {
        // the settings' attribute (its FAQ link), as the splash stores it (BasePresenter's settings call)
        val settings = Gson().fromJson(backend.get("/api/v1/en/settings"), JsonObject::class.java)
        // Set before launch because the dashboard is started directly, without the splash that
        // would store it.
        AccountSessionManager.getDataManager().settingsAttributes =
            Gson().fromJson(settings.getAsJsonObject("data").get("attribute"), SettingsDataAttributes::class.java)
        val home = launch()
        // Opens Help through the drawer menu's item action, without opening or tapping the drawer.
        home.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.performIdentifierAction(ResourceIds.menu_help, 0)
        Screen.settle(2000)
        home.findViewById<View>(ResourceIds.llFAQ).performClick()
        Screen.settle(2000)

        val (browser, webView) = follow(home, "faq")
        // The FAQ page is expected with lang=en as its query, matching the en settings read above.
        assertEquals("${page}faq?lang=en", shadowOf(webView).lastLoadedUrl)
        // The screen's title is the app's FAQs string, not the link's text.
        assertTrue(Screen.texts(browser.window.decorView).contains(browser.getString(unnamed.StringResourceIds.faqs)))
    }
}
