package mm.cws.telenor.app.point_system

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.host.standInForMissingScreens
import mm.cws.telenor.app.login.Ui
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The points dashboard's Earn points shortcut, its "View STAR tier benefits" and its terms row open
 * their pages with the backend's points, how to earn, tier and terms.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PointPagesTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private fun texts(points: PointSystemActivity) = Screen.texts(points.window.decorView)

    /** Leaves the page for the dashboard; the dashboard drops a tap within a second (of the clock) of the last. */
    private fun back(points: PointSystemActivity) {
        points.onBackPressedDispatcher.onBackPressed()
        Screen.await { Ui.hasText(points, "Transfer") }
        Thread.sleep(1000)
    }

    @Test
    fun theDashboardOpensEarnPointsTheTierBenefitsAndTheTerms() {
        AppHost.signIn(NUMBER)
        AppHost.backend.post("/_stub/account", """{"msisdn":"$NUMBER","points":1200.0,"starStatus":"silver"}""")
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["Loyalty points","loyalty"],["Top up","topup"]]}""")
        val home = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        AppHost.standInForMissingScreens(home)
        Screen.await { Ui.hasText(home, "Loyalty points") }
        Ui.click(home, "Loyalty points")
        Screen.settle(1000)
        val points = Screen.follow(home) as PointSystemActivity
        Screen.await { Ui.hasText(points, "Earn points") }
        // the shortcut's icon card, the clickable one over its label
        val label = Ui.nodes(points).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Earn points" } == true }.boundsInRoot
        Ui.nodes(points).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.boundsInRoot.let { it.left <= label.center.x && label.center.x <= it.right && it.bottom <= label.top } }
            .maxBy { it.boundsInRoot.bottom }
            .config[SemanticsActions.OnClick].action!!()
        Screen.await { texts(points).containsAll(listOf("1,200 Points", "Earn 1 point for every 100 Ks spent on packs and top-ups.")) }
        Screen.show(points, "points-earn")
        back(points)

        Ui.click(points, "View STAR tier benefits")
        Screen.await { texts(points).containsAll(listOf("You are Silver", "Silver members earn 10% more points on every pack.")) }
        Screen.show(points, "points-tier-benefits")
        back(points)

        Ui.click(points, "View detail terms and conditions")
        Screen.await { points.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } == "Points are valid for one year." }
    }
}
