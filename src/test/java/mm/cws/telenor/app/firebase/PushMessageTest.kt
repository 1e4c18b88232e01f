/*
 * Two Robolectric tests cover push messaging. The first runs the whole path: token registration,
 * delivery to MyFirebaseMessagingService, the posted notification, the stored inbox entry, and the
 * activities that tapping the notification starts. The second calls
 * DashboardPresenter.registerToken directly. Results are read from the backend's account JSON and
 * from Robolectric's shadows of the notification manager and the application. The tap's intents
 * are taken one at a time from the application's started-activity queue and then launched with
 * Launched.start, so the order in which that queue is drained matters.
 */
package mm.cws.telenor.app.firebase

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import stubs.messaging.PlayServicesMessagingStandIn
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.MvpAppComponents
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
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
import unnamed.DashboardPresenter
import unnamed.ResourceIds

/**
 * The dashboard hands the device's push token to the backend; a push message delivered to
 * the service shows a notification and is kept for the inbox; tapping it opens the app at the
 * message's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PushMessageTest {
    /**
     * NUMBER is signed in and is the account whose fcmToken both tests check.
     */
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val launched = Launched()

    @After
    fun closeScreens() = launched.close()

    @Test
    fun aPushMessageIsShownKeptAndOpensTheAppAtItsLink() {
        AppHost.signIn(NUMBER)
        val app = ApplicationProvider.getApplicationContext<MvpApp>()
        val home = launched.start(AtomDashboardHostActivity::class.java)
        // Before registration, fcmToken may be missing or JSON null; takeIf turns a JSON null into
        // a Kotlin null so that asString is never called on it.
        Screen.await {
            val account = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
            account["fcmToken"]?.takeIf { !it.isJsonNull }?.asString == PlayServicesMessagingStandIn.TOKEN
        }

        // create runs the service's onCreate, and onMessageReceived is then called directly with a
        // message the test builds.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Every field goes into the data map: title and body become the notification's title and
        // text, and id and link are what the inbox entry is checked against.
        service.onMessageReceived(
            RemoteMessage.Builder("atom@fcm.googleapis.com").setData(
                mapOf(
                    "id" to "push-1", "title" to "Call me back", "body" to "Ask a friend to call you.",
                    "description" to "Ask a friend to call you.", "link" to "https://app.example/cmb", "shouldSave" to "1",
                )
            ).build()
        )

        // single throws unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Call me back", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ask a friend to call you.", posted.extras.getString(Notification.EXTRA_TEXT))
        // The repository is taken from the application's singleton component to check what the
        // service stored.
        val repository = (app.generatedComponent() as MvpAppComponents.SingletonC).notificationRepository()
        // getNotifications is a suspend function, so runBlocking runs it inside the wait
        // condition.
        Screen.await { runBlocking { repository.getNotifications().any { it.id == "push-1" && it.link == "https://app.example/cmb" } } }

        val started = shadowOf(app)
        // Drains the activities started earlier, such as the dashboard, so that the next one taken
        // is the one the tap starts.
        while (started.nextStartedActivity != null) Unit
        // Sending the pending intent only records the start on the application's shadow, so the
        // splash has to be launched by hand.
        posted.contentIntent.send()
        val tap = started.nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val splash = launched.start(SplashActivity::class.java, tap)
        var next: Intent? = null
        Screen.await {
            // Skips queued intents that have no component and keeps the first one that has one.
            // peek stops the loop from taking from an empty queue.
            while (next?.component == null && started.peekNextStartedActivity() != null) next = started.nextStartedActivity
            next?.component != null
        }
        // The dashboard is started with the splash's intent, which brings the cmb link along. It
        // is expected to open cmbFragment.
        val dashboard = launched.start(AtomDashboardHostActivity::class.java, next)
        Screen.settle(5000)
        Screen.show(dashboard, "push-opened")
        assertEquals(ResourceIds.cmbFragment, dashboard.navController.currentDestination?.id)
    }

    @Test
    fun theDashboardPresenterRegistersThePushToken() {
        AppHost.signIn(NUMBER)
        // Both constructor arguments are null. The token reaches the backend for the signed-in
        // number, which shows when fcmToken reads presenter-token.
        DashboardPresenter(null, null).registerToken("presenter-token", "device-1")
        Screen.await {
            val account = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
            account["fcmToken"]?.takeIf { !it.isJsonNull }?.asString == "presenter-token"
        }
    }
}
