/*
 * Signs the number in before each test, opens the dashboard through the Telemedicine card, checks
 * the service text and direct-call number the backend supplied, then checks the intent the
 * partners' link starts. The backend's settings are posted before the dashboard starts so that its
 * cards include Telemedicine. Intents queued earlier are drained before the link is clicked, so
 * the next started activity read afterwards is the one the link produced.
 */
package mm.cws.telenor.app.telemedicine

import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.card.WebViewActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.telemedicine.ui.TelemedicineActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The home's Telemedicine card opens the telemedicine dashboard with the backend's service
 * details and direct-call number; its partners' link opens in the in-app browser.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class TelemedicineTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val opened = Launched()

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreens() = opened.close()

    @Test
    fun theTelemedicineCardShowsThePartnersService() {
        // Must be posted before the dashboard starts, so the cards it lays out include
        // Telemedicine.
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["Telemedicine","telemedicine"],["Top up","topup"]]}""")
        val home = opened.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Telemedicine") }
        Ui.click(home, "Telemedicine")
        // follow(home) returns the activity the card's click started; the cast fails the test if
        // the card opened anything else.
        val telemedicine = opened.follow(home) as TelemedicineActivity
        Screen.await { Ui.hasText(telemedicine, "Direct Call 09123456789") }
        Screen.show(telemedicine, "telemedicine")
        assertEquals(true, Ui.hasText(telemedicine, "See a doctor by video call, 24 hours a day, from 1,000 Ks a consultation."))

        val app = shadowOf(telemedicine.application)
        // The loop body is empty: each read of nextStartedActivity removes one queued intent, so
        // the loop ends with the queue empty.
        while (app.nextStartedActivity != null) Unit // what the screens asked for before (a permission's request)
        Ui.click(telemedicine, "Our telemedicine partners")
        Screen.settle(500)
        val page = app.nextStartedActivity
        // The url extra is built from the backend's port, so the expected address follows whatever
        // port the backend runs on.
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("http://127.0.0.1:${AppHost.backend.port}/pages/telemedicine-partners", page.getStringExtra("url"))
    }
}
