package mm.cws.telenor.app.point_system

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.login.Ui
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The points dashboard's ATOM rewards "See more" opens the all-rewards page with the backend's
 * tabs and rewards; a reward there opens its redeem page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PointRewardsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /** Whether the window, once drawn, shows all [texts]: the lazy grid composes its cards when laid out in a draw. */
    private fun shows(points: PointSystemActivity, vararg texts: String): Boolean {
        val root = points.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
        return texts.all { Ui.hasText(points, it) }
    }

    @Test
    fun seeMoreListsTheBackendsRewardsAndARewardOpensItsRedeemPage() {
        val points = PointsApp.open(""""points":1200.0""")
        Screen.await { Ui.hasText(points, "See more") }

        Ui.click(points, "See more") // the ATOM rewards row's link
        Screen.await { shows(points, "ATOM Rewards", "Special Rewards", "500 MB Data", "30 Minutes") }
        Screen.show(points, "points-rewards")
        Ui.click(points, "Special Rewards")
        Screen.await { shows(points, "Coupons", "10% off coffee") }
        Screen.show(points, "points-rewards-special")

        Thread.sleep(1000) // the page drops a tap within a second of the last
        Ui.click(points, "10% off coffee")
        Screen.await { points.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "10% off coffee" }
        Screen.await { points.findViewById<View>(R.id.btnRedeem)?.isEnabled == true }
        Screen.show(points, "points-rewards-redeem")
    }
}
