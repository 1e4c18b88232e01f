package mm.cws.telenor.app.host

import android.app.Activity
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app in its host, Robolectric, from the launcher activity
 * against the stand-in backend, and shows each screen it reaches (texts printed, PNGs under
 * target/screens). -Dbackend.settings='{"maintenanceMode":1}' sets the backend's settings first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    @Test
    fun run() {
        val backend = AppHost.backend
        System.getProperty("backend.settings")?.let { backend.post("/_stub/settings", it) }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.settle(500)
        Screen.show(activity, "1-splash")
        for (step in 2..(Integer.getInteger("run.screens") ?: 3)) {
            Screen.settle()
            val next = Screen.follow(activity)
            if (next === activity) break
            activity = next
            Screen.settle()
            Screen.show(activity, "$step-${activity.javaClass.simpleName}")
        }
        Screen.show(activity, "last")
    }
}
