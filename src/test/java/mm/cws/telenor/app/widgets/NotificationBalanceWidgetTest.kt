/*
 * Signs in with a balance of 3,200 Ks, lets the dashboard start the balance service, runs that
 * service by hand, and reads the amount from its foreground notification's expanded view. It then
 * sets the backend's balance to 1,500 Ks and sends the refresh broadcast to the receiver. Next it
 * runs the same service instance with the start intent that the broadcast produced, and waits
 * until the posted notification shows the new amount. Service starts are read from the
 * application's queue one at a time, so starts left over from the home are drained first.
 */
package mm.cws.telenor.app.widgets

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.widgets.notificationBalanceWidget.NotificationBalanceWidgetReceiver
import mm.cws.telenor.app.widgets.notificationBalanceWidget.NotificationBalanceWidgetService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * The home's balance starts the ongoing balance notification with the number's balance;
 * its refresh button fetches the backend's balance again into the same notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class NotificationBalanceWidgetTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @After
    fun closeScreen() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    /**
     * Inflates the notification's expanded RemoteViews into a throwaway FrameLayout and reads the
     * balance text. It returns an empty string while nothing is posted under that id, so a wait
     * can keep polling it.
     */
    private fun balanceShown(app: MvpApp): String {
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(11)
            ?: return ""
        val view = notification.bigContentView.apply(app, FrameLayout(app))
        return view.findViewById<TextView>(ResourceIds.balanceAmount).text.toString()
    }

    /** The next start of the balance service among the app's started services. */
    private fun nextWidgetStart(app: MvpApp): Intent? {
        // Consumes queued service starts, skipping any other service, until it reaches the balance
        // service's start; returns null once the queue is empty.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return null
            if (intent.component?.className == NotificationBalanceWidgetService::class.java.name) return intent
        }
    }

    @Test
    fun theHomeBalanceStartsTheNotificationAndRefreshFetchesTheBackendsBalance() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","balance":3200}""")
        val app = ApplicationProvider.getApplicationContext<MvpApp>()
        // Granted before the dashboard starts, so the permission is already in place when the
        // service is started.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        var started: Intent? = null
        // started is assigned inside the lambda so the intent found outlives the wait.
        Screen.await { started = nextWidgetStart(app); started != null }
        // Creates the service and gives it the dashboard's intent with start id 1; the refresh
        // below reuses this instance with start id 2.
        val service = Robolectric.buildService(NotificationBalanceWidgetService::class.java, started).create().startCommand(0, 1)
        val shown = shadowOf(service.get()).lastForegroundNotification.bigContentView.apply(app, FrameLayout(app))
        assertEquals("3,200 Ks Balance", shown.findViewById<TextView>(ResourceIds.balanceAmount).text.toString())

        AppHost.backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":1500}""")
        while (nextWidgetStart(app) != null) Unit   // the home's later balance updates
        // The receiver is called directly with the refresh action; the service start it queues is
        // the one read on the next line.
        NotificationBalanceWidgetReceiver().onReceive(app, Intent("refreshNotificationBalanceWidget"))
        service.withIntent(nextWidgetStart(app)).startCommand(0, 2)
        Screen.await { balanceShown(app) == "1,500 Ks Balance" }
        // startsWith checks only the amount, in case the poll and the read fall between two posts
        // of the notification.
        assertTrue(balanceShown(app).startsWith("1,500 Ks"))
    }
}
