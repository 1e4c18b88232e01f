package mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * The home's service card opens the widget screen (its settings tab), where the user swaps
 * a shortcut and saves four; the backend keeps them and the home shows them after.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ServiceWidgetTest {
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
    fun signedIn() = AppHost.signIn(NUMBER)

    @After
    fun closeScreen() = launched.close()

    /** Opens the home and taps the service card's settings tab (an icon described "settings"). */
    private fun openWidgetScreen(): AtomDashboardHostActivity {
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        val settings = {
            Ui.nodes(activity).firstOrNull { "settings" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        Screen.await { settings() != null }
        var node = settings()
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
        Screen.await { Ui.hasText(activity, "Enabled icons") && Ui.hasText(activity, "Points") }
        return activity
    }

    @Test
    fun aSwappedShortcutIsSavedAndShownOnHome() {
        val activity = openWidgetScreen()
        Ui.click(activity, "-")          // the first enabled one, All balance, goes to the disabled list
        Ui.click(activity, "+")          // the first disabled one, Points, is enabled
        Screen.show(activity, "service-widget")
        Ui.click(activity, "Save")
        Screen.await { Ui.hasText(activity, "Would you like to save them?") }
        Ui.click(activity, "Okay")
        Screen.await { Ui.hasText(activity, "Your home icons are updated.") }
        Ui.click(activity, "Okay")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.dashboardFragment }
        assertTrue(AppHost.backend.get("/_stub/account?msisdn=$NUMBER")
            .contains(""""widgets": ["card-topup", "card-shop", "card-usage", "card-loyalty"]"""))
        // the home's widget row (the four icons under the balance) shows the four saved
        val row = { Screen.texts(Screen.topView(activity)).dropWhile { it != "View balances" }.drop(1).take(4) }
        Screen.await { row() == listOf("Top up", "Buy packs", "Usage", "Points") }
        Screen.show(activity, "service-widget-home")
    }

    @Test
    fun aFifthShortcutIsRefusedWithTheMaximumPrompt() {
        val activity = openWidgetScreen()
        Ui.click(activity, "+")
        Screen.await { Ui.hasText(activity, "You can enable up to four icons") }
        Ui.click(activity, "Okay")
        Screen.settle(300)
        assertEquals(4, Ui.nodes(activity).count { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "-" })
    }
}
