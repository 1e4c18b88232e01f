/*
 * Runs the home's AIA card under Robolectric with native graphics, signed in before each test and
 * closed after it. The stub's dashboard cards are posted before the home starts, so the AIA card's
 * link comes from them. The application shadow's queue of started activities shows whether the
 * consent dialog let anything open: nothing after a cancel, a browser intent after the positive
 * button.
 */
package mm.cws.telenor.app.card

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * The home's "AIA challenge" card opens the AIA screen with the backend's challenge; joining
 * asks the charging consent first: declined, nothing opens; accepted, the challenge's site.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class AiaTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val opened = Launched()

    /**
     * Signing in before each test lets the home start straight on the dashboard.
     */
    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreens() = opened.close()

    @Test
    fun joiningTheChallengeAsksConsentFirst() {
        // Each pair is a card's label and its link; these are posted before the home starts so the
        // home builds its cards from them.
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["AIA challenge","aia"],["Top up","topup"]]}""")
        val home = opened.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "AIA challenge") }
        Ui.click(home, "AIA challenge")
        // The cast fails if the card's click opens anything other than CardActivity.
        val aia = opened.follow(home) as CardActivity
        Screen.settle(2000)
        Screen.show(aia, "aia")
        assertTrue(Screen.texts(aia.window.decorView).contains("Walk 10,000 steps a day for 30 days and win AIA health cover."))

        val app = shadowOf(aia.application)
        // Draining earlier requests means the later assertNull and nextStartedActivity see only
        // what the join button causes.
        while (app.nextStartedActivity != null) Unit // what the screens asked for before (a permission's request)
        aia.findViewById<android.view.View>(mm.cws.telenor.app.R.id.btnChallenge).performClick()
        Screen.settle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).cancel()
        Screen.settle(500)
        // A null entry means no activity was started after the decline.
        assertNull(app.nextStartedActivity)

        aia.findViewById<android.view.View>(mm.cws.telenor.app.R.id.btnChallenge).performClick()
        Screen.settle(500)
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Screen.texts(consent.window!!.decorView).contains("Joining the AIA challenge costs 50 Ks a day. Do you want to continue?"))
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(500)
        // The positive button starts an activity whose data is the challenge's address.
        val browser = app.nextStartedActivity
        assertEquals("https://aia.example/challenge", browser.dataString)
    }
}
