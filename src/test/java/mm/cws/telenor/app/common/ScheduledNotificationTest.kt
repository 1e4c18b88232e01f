/*
 * Under Robolectric, drives two paths that post the "Speed+ service" notification and checks where
 * its tap leads. The reminder path taps "Remind me later" on the Speed+ screen and lets simulated
 * minutes pass until the notification appears. The promotion path enqueues TurboSpeedScheduleWork
 * directly. Notifications are found through the shadow NotificationManager by title. The tap is
 * replayed by sending the content intent, starting the splash with the recorded intent, and then
 * starting the dashboard with the component intent the splash forwards. The final check is that
 * the dashboard's navigation lands on the Speed+ destination.
 */
package mm.cws.telenor.app.common

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import mm.cws.telenor.app.utils.TurboSpeedScheduleWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ResourceIds
import java.util.concurrent.TimeUnit

/**
 * The Speed+ screen's "Remind me later" reminder fires through WorkManager a minute later
 * (LocalNotificationWorker); the Speed+ promotion (TurboSpeedScheduleWork) posts its notification,
 * whose tap opens the Speed+ screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScheduledNotificationTest {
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
     * Ends every activity started here when the test finishes.
     */
    private val launched = Launched()

    @After
    fun closeScreens() = launched.close()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Returns the first notification with this title that also has a channel id, or null when none
     * does.
     */
    private fun posted(title: String): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == title && it.channelId != null }

    /** Lets [minutes] pass on the device's clock while WorkManager's threads run. */
    private fun await(minutes: Long, condition: () -> Boolean) {
        // Each pass idles the main looper 5 s, so 12 passes make a minute. With 2 minutes, left
        // starts at 24 and the throw comes only once it has gone below zero, so up to 25 passes
        // (125 s) run first.
        var left = minutes * 12
        while (!condition()) {
            if (left-- < 0) throw AssertionError("not reached within $minutes min")
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            // Real time for WorkManager's background threads, which idling the main looper does
            // not advance.
            Thread.sleep(50)
        }
    }

    @Test
    fun theSpeedPlusReminderAndPromotionFireAndOpenSpeedPlus() {
        AppHost.signIn(NUMBER)
        // the app's process as a device names it (the host leaves it unnamed): WorkManager runs
        // due work in the app's own process only
        app.applicationInfo.processName = app.packageName
        // Granted so the app may post notifications at all.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Puts a Speed+ card on the dashboard, so the test can reach the Speed+ screen from home.
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["Speed+","turbo-speed"],["Top up","topup"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Speed+") }
        Ui.click(home, "Speed+")
        Screen.await { home.navController.currentDestination?.id == ResourceIds.turboSpeedFragment }
        Screen.settle(3000)
        home.findViewById<View>(mm.cws.telenor.app.R.id.btnSubscribeLater).performClick()
        Screen.settle(1000)
        // Only 30 s pass, half the reminder's minute, so the next line checks that nothing is
        // posted early.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals(null, posted("Speed+ service"))
        await(2) { posted("Speed+ service") != null }
        // The intent wrapped by the notification's PendingIntent must target the splash, carrying
        // the Speed+ link as its data.
        val reminder = shadowOf(posted("Speed+ service")!!.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, reminder.component!!.className)
        assertEquals("https://shop.example/turbo-speed", reminder.dataString)

        // Clears the reminder, so the next lookup can only find the promotion's notification.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(TurboSpeedScheduleWork::class.java))
        await(1) { posted("Speed+ service") != null }
        val started = shadowOf(app)
        // Drains activities started earlier, so only the tap's start is read below.
        while (started.nextStartedActivity != null) Unit
        posted("Speed+ service")!!.contentIntent.send()
        // Starts the splash with the intent the tap recorded, as the system would.
        launched.start(SplashActivity::class.java, started.nextStartedActivity)
        var next: Intent? = null
        Screen.await {
            // Skips recorded intents with no component until the splash forwards one that names an
            // activity.
            while (next?.component == null && started.peekNextStartedActivity() != null) next = started.nextStartedActivity
            next?.component != null
        }
        val dashboard = launched.start(AtomDashboardHostActivity::class.java, next)
        Screen.settle(5000)
        Screen.show(dashboard, "speed-plus-notification-opened")
        // The forwarded intent must bring the dashboard to the Speed+ destination.
        assertEquals(ResourceIds.turboSpeedFragment, dashboard.navController.currentDestination?.id)
    }
}
