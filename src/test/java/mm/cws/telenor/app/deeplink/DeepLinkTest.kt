package mm.cws.telenor.app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity
import mm.cws.telenor.app.mvp.view.login.LoginActivity
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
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
 * Links into the app (job 84): a tapped link (a VIEW intent) goes to the activity whose intent
 * filter takes it, the splash, which keeps it; signed in, the dashboard opens what it names (an
 * activity here; a graph destination before sign-in);
 * signed out, it is opened after the sign-in; a link with an unknown key opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DeepLinkTest {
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

    /** The link as the device hands a tap on it to the app: to the activity the manifest names. */
    private fun tap(link: String): Activity =
        launched.tap(link).also { assertEquals(SplashActivity::class.java.name, it.javaClass.name) }

    /** Splash → dashboard, with stand-ins for the graph's screens of later areas. */
    private fun dashboardAfter(from: Activity): AtomDashboardHostActivity {
        val dashboard = launched.follow(from) as AtomDashboardHostActivity
        Screen.settle(5000)
        return dashboard
    }

    private fun destination(activity: AtomDashboardHostActivity) = activity.navController.currentDestination?.id

    @Test
    fun aLinkTappedWhenSignedInOpensTheActivityItNames() {
        AppHost.signIn(NUMBER)
        val scanner = launched.follow(dashboardAfter(tap("https://app.example/scan")))
        assertTrue(scanner is QrCodeScannerActivity)
        Screen.show(scanner, "deeplink-scan")
    }

    @Test
    fun aLinkTappedBeforeSignInIsOpenedAfterIt() {
        AppHost.backend.post("/_stub/reset", "{}")
        val login = launched.follow(tap("https://app.example/cmb"))
        assertTrue(login is LoginActivity)
        Screen.await { Ui.hasText(login, "Login to ATOM Store") }
        Ui.click(login, "Login to ATOM Store")
        val auth = launched.follow(login)
        Screen.await { Ui.hasText(auth, "Get OTP") }
        Ui.type(auth, "msisdn", NUMBER)
        Ui.click(auth, "Get OTP")
        Screen.await { auth.findViewById<View>(R.id.otp1)?.isShown == true }
        val code = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        val fields = listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6)
        code.forEachIndexed { i, c -> auth.findViewById<EditText>(fields[i]).setText(c.toString()) }
        val dashboard = dashboardAfter(auth)
        assertEquals(ResourceIds.cmbFragment, destination(dashboard))
    }

    @Test
    fun aLinkWithAnUnknownKeyLeavesTheDashboardAtHome() {
        AppHost.signIn(NUMBER)
        val dashboard = dashboardAfter(tap("https://app.example/no-such-key"))
        assertEquals(dashboard.navController.graph.startDestinationId, destination(dashboard))
        Screen.show(dashboard, "deeplink-unknown")
    }
}
