/*
 * Inserts two rows through the app's notification repository, taken from its singleton component,
 * before the dashboard starts. The test then drives the Compose UI through semantics nodes: the
 * bell, a row, a checkbox, and Delete. The dialog's confirm button is clicked as a View. Each wait
 * redraws the window first. The repository is checked for the read mark and for the row that is
 * left.
 */
package mm.cws.telenor.app.dashboard.notifications

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.MvpAppComponents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.NotificationEntity

/**
 * Notifications stored as the push handler stores them show in the inbox the home's bell
 * opens; opening one marks it read, and a selected one is deleted through the confirm dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class NotificationTest {
    companion object {
        /**
         * Number signed in at the start of the test.
         */
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Ends the dashboard when the test finishes.
     */
    private val launched = Launched()

    @After
    fun closeScreen() = launched.close()

    /**
     * Draws the window into an off-screen bitmap, at least 1x1 since createBitmap rejects a zero
     * size. Each wait calls it before checking texts.
     */
    private fun drawn(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
    }

    private fun tap(node: SemanticsNode?) {
        var n = node ?: error("no such node")
        // Climbs from a node, often plain text, to its nearest ancestor that carries a click
        // action. It errors when the node is null or no ancestor is clickable.
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: error("not clickable")
        // Calls the click action directly instead of sending a touch event.
        n.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun storedNotificationsAreListedOpenedSelectedAndDeleted() {
        AppHost.signIn(NUMBER)
        val app = ApplicationProvider.getApplicationContext<MvpApp>()
        val repository = (app.generatedComponent() as MvpAppComponents.SingletonC).notificationRepository()
        // Epoch seconds. n2 is stamped 60 s after n1, making it the newest row.
        val now = System.currentTimeMillis() / 1000
        // The inserts are suspend calls. Both rows are stored before the dashboard is launched.
        runBlocking {
            repository.insertNotification(NotificationEntity(null, "n1", "Bonus data", "You got 1GB bonus data.", null, now - 60, 0, null, "Dec 15"))
            repository.insertNotification(NotificationEntity(null, "n2", "Bill ready", "Your bill is ready.", null, now, 0, null, "Dec 15"))
        }
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        // A lambda, so each call searches the current nodes for a content description containing
        // "Notifications".
        val bell = { Ui.nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Notifications") == true } }
        Screen.await { bell() != null }
        tap(bell())
        Screen.await { drawn(activity); Ui.hasText(activity, "Bonus data") && Ui.hasText(activity, "Bill ready") }
        Screen.show(activity, "notifications")

        Ui.click(activity, "Bonus data")   // opens it: the text shows and it is read
        Screen.await { drawn(activity); Ui.hasText(activity, "You got 1GB bonus data.") }
        // Polls the repository, since the read mark may be written after the text shows.
        Screen.await { runBlocking { repository.getNotifications().first { it.id == "n1" }.isSeen == 1 } }

        // The first node with a toggle state is taken as the newest row's checkbox.
        tap(Ui.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })  // the newest row's box
        // "Select all" appears once a row is selected.
        Screen.await { drawn(activity); Ui.hasText(activity, "Select all") }
        Ui.click(activity, "Delete")
        Screen.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.confirm).performClick()
        // The deleted row is Bill ready, so its text must disappear.
        Screen.await { drawn(activity); !Ui.hasText(activity, "Bill ready") }
        Screen.show(activity, "notifications-deleted")
        // Only n1 remains in storage after the confirmed delete.
        assertEquals(listOf("n1"), runBlocking { repository.getNotifications().map { it.id } })
        // Selection mode has ended after the delete.
        assertFalse(Ui.hasText(activity, "Select all"))
    }
}
