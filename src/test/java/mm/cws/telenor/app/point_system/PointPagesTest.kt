package mm.cws.telenor.app.point_system

import android.webkit.WebView
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.login.Ui
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
        val points = PointsApp.open(""""points":1200.0,"starStatus":"silver"""")
        Screen.await { Ui.hasText(points, "Earn points") }
        PointsApp.tapShortcut(points, "Earn points")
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
