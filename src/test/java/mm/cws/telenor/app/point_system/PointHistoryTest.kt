/*
 * Seeds the signed-in account with 1,200 points, one earned entry and one used entry, then opens
 * the points dashboard and reaches the History shortcut by scrolling the shortcut row. The Earned
 * tab shows first: "+50" appears while the used entry stays hidden. Tapping the Used tab then
 * lists "500 MB Data" with "-300". Each tab is captured with Screen.show.
 */
package mm.cws.telenor.app.point_system

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.login.Ui
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    @Test
    fun theHistoryShortcutListsTheBackendsEarnedAndUsedPoints() {
        // The fields are spliced after the number inside the account object that PointsApp.open
        // posts, so the string has no outer braces; earned point 50 is expected as "+50" and used
        // point 300 as "-300".
        val points = PointsApp.open(""""points":1200.0,"pointHistory":{
            "earned":[{"title":"Daily check-in","subtitle":"Claimed","point":50,"date":"01 Dec 2026"}],
            "used":[{"title":"500 MB Data","subtitle":"Redeemed","point":300,"date":"02 Dec 2026"}]}""")
        Screen.await { Ui.hasText(points, "Transfer") }
        // the shortcut row holds five icons, wider than the screen: History, the last, comes into view by scrolling the row
        val transfer = Ui.nodes(points).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Transfer" } == true }.boundsInRoot
        // The row is the last scrollable node whose bounds contain the centre of the Transfer
        // label, so an outer scrollable listed earlier that also covers that point is passed over.
        val row = Ui.nodes(points).last { n -> n.config.getOrNull(SemanticsActions.ScrollToIndex) != null &&
                n.boundsInRoot.contains(transfer.center) }
        // Index 4 is the fifth item; the action is non-null asserted, so a row without a handler
        // fails here.
        row.config[SemanticsActions.ScrollToIndex].action!!(4)
        Screen.await { Ui.hasText(points, "History") }
        PointsApp.tapShortcut(points, "History")

        Screen.await { Screen.texts(points.window.decorView).contains("+50") }
        assertFalse(Screen.texts(points.window.decorView).contains("500 MB Data"))
        Screen.show(points, "points-history-earned")
        // Used is a view rather than a Compose node, so it is tapped through its nearest clickable
        // ancestor.
        PointsApp.tap(points.window.decorView, "Used")
        Screen.await { Screen.texts(points.window.decorView).containsAll(listOf("500 MB Data", "-300")) }
        Screen.show(points, "points-history-used")
    }
}
