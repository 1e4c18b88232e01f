package mm.cws.telenor.app.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app in its host, Robolectric, from the launcher activity
 * against the stand-in backend, and shows each screen it reaches (texts printed, PNGs under
 * target/screens). -Dbackend.settings='{"maintenanceMode":1}' sets the backend's settings first,
 * -Dbackend.account='{"msisdn":"09791234567","payType":"postpaid","lastMonthBill":25000}' a number's account;
 * -Drun.number=09791234567 signs that number in, as a user would, and shows the dashboard;
 * -Drun.link=<link> then hands a link to the app as a tapped link and shows the screens it reaches.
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
        System.getProperty("backend.account")?.let { backend.post("/_stub/account", it) }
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
        System.getProperty("run.number")?.let { activity = signIn(activity, it) }
        System.getProperty("run.location")?.let { deviceLocation(activity, it) }
        System.getProperty("run.link")?.let { openLink(activity, it) }
    }

    /**
     * -Drun.link: the link reaches the app as a tapped link does, a VIEW intent with the link as
     * its data that starts the activity whose intent filter (the manifest's) takes it; then each
     * screen it reaches is shown.
     */
    private fun openLink(running: Activity, link: String) {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = running.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        var activity = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), view).setup().get()
        Screen.settle()
        Screen.show(activity, "link")
        for (step in 1..3) {
            val next = Screen.follow(activity)
            if (next === activity) break
            activity = next
            Screen.settle()
            Screen.show(activity, "link-$step-${activity.javaClass.simpleName}")
        }
    }

    /**
     * -Drun.location=<lat>,<lng>: the device's location is on, there, and the user allowed the app
     * to use it (the store locator asks for it).
     */
    private fun deviceLocation(activity: Activity, at: String) {
        val (lat, lng) = at.split(",").map { it.trim().toDouble() }
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        // the app's location service (Play services' stand-in reads it) and each screen's own: the fix is set on every one, before it starts
        fun fix(screen: Context) {
            val manager = screen.getSystemService(LocationManager::class.java)
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat
                longitude = lng
                time = System.currentTimeMillis()
            })
        }
        fix(activity.application)
        fix(activity)
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(screen: Activity, state: Bundle?) = fix(screen)
            override fun onActivityCreated(screen: Activity, state: Bundle?) {}
            override fun onActivityStarted(screen: Activity) {}
            override fun onActivityResumed(screen: Activity) {}
            override fun onActivityPaused(screen: Activity) {}
            override fun onActivityStopped(screen: Activity) {}
            override fun onActivitySaveInstanceState(screen: Activity, state: Bundle) {}
            override fun onActivityDestroyed(screen: Activity) {}
        })
    }

    /** -Drun.number: what a user does at sign-in: "Login", the number, "Get OTP", the code sent. */
    private fun signIn(login: Activity, number: String): Activity {
        Screen.await { Ui.hasText(login, "Login to ATOM Store") }
        Ui.click(login, "Login to ATOM Store")
        val auth = Screen.follow(login)
        Screen.await { Ui.hasText(auth, "Get OTP") }
        Screen.show(auth, "signin-number")
        Ui.type(auth, "msisdn", number)
        Ui.click(auth, "Get OTP")
        Screen.await { auth.findViewById<View>(R.id.otp1)?.isShown == true }
        // the backend's log line "OTP <number> <code>", read through its /_stub/ API
        val code = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$number"), JsonObject::class.java)["otp"].asString
        val fields = listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6)
        code.forEachIndexed { i, c -> auth.findViewById<EditText>(fields[i]).setText(c.toString()) }
        Screen.show(auth, "signin-code")
        Screen.await { shadowOf(auth.application).peekNextStartedActivity() != null }
        val home = Screen.follow(auth)
        Screen.settle()
        Screen.show(home, "dashboard")
        return home
    }
}
