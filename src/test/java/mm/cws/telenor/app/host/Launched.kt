package mm.cws.telenor.app.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import mm.cws.telenor.app.AtomDashboardHostActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The activities a test starts, each kept so that [close] ends them (newest first) after the test. */
class Launched {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Starts [cls] with [intent] as the system would. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /** Waits for the next activity [from] starts (the system's own requests, e.g. a permission's, passed over) and starts it. */
    fun follow(from: Activity): Activity {
        val app = shadowOf(from.application)
        var intent: Intent? = null
        Screen.await {
            while (intent?.component == null && app.peekNextStartedActivity() != null) intent = app.nextStartedActivity
            intent?.component != null
        }
        return start(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** A tap on [link] as the device hands it to the app: the activity the manifest names for it. */
    fun tap(link: String): Activity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = ApplicationProvider.getApplicationContext<Application>().packageManager.resolveActivity(view, 0)!!.activityInfo.name
        return start(Class.forName(target).asSubclass(Activity::class.java), view)
    }

    /** [link] tapped while signed in: the splash keeps it, the dashboard opens the activity it names. */
    fun open(link: String): Activity {
        val dashboard = follow(tap(link))
        Screen.settle(3000)
        return follow(dashboard)
    }

    /**
     * Closes the screens and lets their last work run: Robolectric empties the main looper between
     * tests, and Compose's main dispatcher (one a process) that had work queued there would stay
     * marked as scheduled and run no composition of the later tests.
     */
    fun close() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        Screen.settle(100)
    }
}
