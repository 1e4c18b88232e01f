package mm.cws.telenor.app.card

import android.content.DialogInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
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
import org.robolectric.shadows.ShadowDialog
import unnamed.ResourceIds

/**
 * A home card linking a partner card (card/3) opens CardActivity on the backend's partner
 * card; its charging consent is asked first: declined, nothing opens; accepted, the partner's page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class CardTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend
    private val opened = Launched()

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreens() = opened.close()

    /** Taps the home's "Partners" card and starts the activity it asks for, as the system would. */
    private fun openPartners(home: AtomDashboardHostActivity): CardActivity {
        Ui.click(home, "Partners")
        val card = opened.follow(home) as CardActivity
        Screen.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return card
    }

    private fun destination(card: CardActivity) =
        (card.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun aPartnerCardAsksConsentBeforeItsChargedPage() {
        backend.post("/_stub/settings", """{"dashboardCards":[["Partners","card/3"],["Top up","topup"]]}""")
        val home = opened.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Partners") }

        // declined: the dialog is cancelled and the card's page does not open
        val declined = openPartners(home)
        Screen.show(declined, "partner-consent")
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Screen.texts(consent.window!!.decorView).contains("Health partner costs 100 Ks a day. Do you want to continue?"))
        consent.cancel()
        Screen.settle(1000)
        assertEquals(ResourceIds.cardFragment, destination(declined))

        // accepted: the partner's page opens in the card screen's web view
        val accepted = openPartners(home)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(2000)
        assertEquals(ResourceIds.fragmentWebView, destination(accepted))
        Screen.show(accepted, "partner-page")
        val webView = accepted.findViewById<WebView>(ResourceIds.webview)
        assertEquals("http://127.0.0.1:${backend.port}/pages/health-partner", shadowOf(webView).lastLoadedUrl)
    }
}
