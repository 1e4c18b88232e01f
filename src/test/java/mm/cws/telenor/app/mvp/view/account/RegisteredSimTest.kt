/*
 * Signs in as NUMBER, opens the dashboard's settings tab and taps the "SIMs registered to my ID"
 * item. It then checks that the nav controller reached registeredSimFragment and that the screen
 * shows the message for a number with no SIMs registered yet.
 */
package mm.cws.telenor.app.mvp.view.account

import android.view.View
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * SIMs registered to my ID: the settings item opens the list the backend keeps for the
 * identity this number is registered to; a number not registered yet sees the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class RegisteredSimTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val launched = Launched()

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() = launched.close()

    @Test
    fun theSettingsItemShowsTheSimsRegisteredToMyId() {
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.settle(5000)
        activity.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.await { Ui.hasText(activity, "SIMs registered to my ID") }
        Ui.click(activity, "SIMs registered to my ID")
        Screen.await { activity.navController.currentDestination?.id == mm.com.atom.store.R.id.registeredSimFragment }
        // "in" over the list of texts compares whole strings, so the message must match exactly,
        // unlike the substring check in Ui.hasText.
        Screen.await { "No SIM is registered to your ID yet." in Screen.texts(activity.window.decorView) }
        Screen.show(activity, "registered-sims")
        // The destination is checked again after the screenshot, so navigating away during it
        // fails the test.
        assertEquals(mm.com.atom.store.R.id.registeredSimFragment, activity.navController.currentDestination?.id)
    }
}
