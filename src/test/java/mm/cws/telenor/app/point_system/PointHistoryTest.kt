package mm.cws.telenor.app.point_system

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.host.standInForMissingScreens
import mm.cws.telenor.app.login.Ui
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The points dashboard's History shortcut opens the point history: its tabs list the backend's
 * earned and used points of the account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PointHistoryTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    /** Taps the view that shows [text] (the nearest clickable one around it), as a finger would. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(root) ?: error("no view shows \"$text\"")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    @Test
    fun theHistoryShortcutListsTheBackendsEarnedAndUsedPoints() {
        AppHost.signIn(NUMBER)
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","points":1200.0,"pointHistory":{
            "earned":[{"title":"Daily check-in","subtitle":"Claimed","point":50,"date":"01 Dec 2026"}],
            "used":[{"title":"500 MB Data","subtitle":"Redeemed","point":300,"date":"02 Dec 2026"}]}}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Loyalty points","loyalty"],["Top up","topup"]]}""")
        val home = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        AppHost.standInForMissingScreens(home)
        Screen.await { Ui.hasText(home, "Loyalty points") }
        Ui.click(home, "Loyalty points")
        Screen.settle(1000)
        val points = Screen.follow(home) as PointSystemActivity
        Screen.await { Ui.hasText(points, "Transfer") }
        // the shortcut row holds five icons, wider than the screen: History, the last, comes into view by scrolling the row
        val transfer = Ui.nodes(points).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Transfer" } == true }.boundsInRoot
        val row = Ui.nodes(points).last { n -> n.config.getOrNull(SemanticsActions.ScrollToIndex) != null &&
                n.boundsInRoot.contains(transfer.center) }
        row.config[SemanticsActions.ScrollToIndex].action!!(4)
        Screen.await { Ui.hasText(points, "History") }
        // the dashboard's shortcut: its icon card, the clickable one over the label
        val label = Ui.nodes(points).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "History" } == true }.boundsInRoot
        Ui.nodes(points).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.boundsInRoot.let { it.left <= label.center.x && label.center.x <= it.right && it.bottom <= label.top } }
            .maxBy { it.boundsInRoot.bottom }
            .config[SemanticsActions.OnClick].action!!()

        Screen.await { Screen.texts(points.window.decorView).contains("+50") }
        assertFalse(Screen.texts(points.window.decorView).contains("500 MB Data"))
        Screen.show(points, "points-history-earned")
        tap(points.window.decorView, "Used")
        Screen.await { Screen.texts(points.window.decorView).containsAll(listOf("500 MB Data", "-300")) }
        Screen.show(points, "points-history-used")
    }
}
