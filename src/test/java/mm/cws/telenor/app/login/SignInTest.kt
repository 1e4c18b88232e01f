package mm.cws.telenor.app.login

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.RadioButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.R
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.apiServiceInterfaces.MenuApiService
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.StubBackend
import mm.cws.telenor.app.local_auth.LocalAuthActivity
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes
import mm.cws.telenor.app.mvp.view.login.LoginActivity
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.LocaleUtils
import unnamed.ServiceFactory
import unnamed.AccountSessionManager
import java.util.concurrent.TimeUnit

/**
 * Sign-in and session through the app's own screens against the stand-in backend: the
 * pre-login screen opens the number screen, which signs in by header enrichment or by number and
 * one-time code; the session then refreshes its token and ends on a final 410.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        private const val NUMBER = "09791234567"
        // the session tests each sign in their own number: the token refresher keeps its last
        // answer for 30 s per number (TokenRefresher.getRefreshedToken2)
        private const val REFRESH_NUMBER = "09791234568"
        private const val GONE_NUMBER = "09791234569"
        private const val ENDED_NUMBER = "09791234566"
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun host() {
            backend = AppHost.prepare()
        }
    }

    private val dataManager get() = MvpApp.getInstance().dataManager

    private val launched = mutableListOf<ActivityController<out Activity>>()

    /** Starts [cls] as the launcher would, keeping it to close when the test ends. */
    private fun <A : Activity> launch(cls: Class<A>): ActivityController<A> =
        Robolectric.buildActivity(cls).setup().also { launched += it }

    /** Waits for the activity that [from] starts and returns its intent. */
    private fun started(from: Activity): Intent {
        val app = shadowOf(from.application)
        Screen.await { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** Starts the activity that [from] asked for. */
    private fun follow(from: Activity): Activity {
        val intent = started(from)
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().also { launched += it }.get()
    }

    @Before
    fun freshBackend() {
        backend.post("/_stub/reset", "{}")
    }

    /** The test's screens end (their compositions and event subscriptions with them). */
    @After
    fun closeScreens() {
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        Screen.settle(100)
    }

    /** What the splash does before the login screen: the server's settings are kept. */
    private fun loadSettings() {
        val body = Gson().fromJson(backend.get("/api/v1/en/settings"), JsonObject::class.java)
        val attribute = body.getAsJsonObject("data").getAsJsonObject("attribute")
        dataManager.settingsAttributes = Gson().fromJson(attribute, SettingsDataAttributes::class.java)
    }

    /** Launch → "Login" → the number screen. */
    private fun openNumberScreen(): Activity {
        loadSettings()
        val login = launch(LoginActivity::class.java).get()
        Screen.await { Ui.hasText(login, "Login to ATOM Store") }
        Screen.show(login, "login")
        Ui.click(login, "Login to ATOM Store")
        val auth = follow(login)
        assertTrue(auth is LocalAuthActivity)
        Screen.await { Ui.hasText(auth, "Get OTP") }
        Screen.show(auth, "signin-number")
        return auth
    }

    /** Asks for a code and waits for the code screen. */
    private fun requestCode(auth: Activity, number: String) {
        Ui.type(auth, "msisdn", number)
        Ui.click(auth, "Get OTP")
        Screen.await { auth.findViewById<android.view.View>(R.id.otp1)?.isShown == true }
    }

    private fun typeCode(auth: Activity, code: String) {
        val ids = listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6)
        code.forEachIndexed { i, c -> auth.findViewById<EditText>(ids[i]).setText(c.toString()) }
    }

    /** Signs [number] in through the screens. */
    private fun signIn(number: String): Activity {
        val auth = openNumberScreen()
        requestCode(auth, number)
        typeCode(auth, sentCode(number))
        return auth
    }

    private fun sentCode(number: String): String =
        Gson().fromJson(backend.get("/_stub/otp?msisdn=$number"), JsonObject::class.java).get("otp").asString

    private fun serverToken(): String =
        Gson().fromJson(backend.get("/_stub/state"), JsonObject::class.java)
            .getAsJsonArray("sessions").last().asJsonObject.get("token").asString

    private fun assertSignedIn(auth: Activity, number: String = NUMBER) {
        val next = started(auth)
        assertEquals("mm.cws.telenor.app.AtomDashboardHostActivity", next.component!!.className)
        assertTrue(next.getBooleanExtra("isFromLogin", false))
        val token = AccountSessionManager.getToken()!!
        assertTrue("the stored token is the one the server issued", token.endsWith(serverToken()))
        assertEquals("95" + number.drop(1), AccountSessionManager.getMsisdn())
    }

    // number and one-time code
    @Test
    fun signsInWithNumberAndCode() {
        val auth = openNumberScreen()
        requestCode(auth, NUMBER)
        assertEquals(NUMBER, auth.findViewById<android.widget.TextView>(R.id.tvMsisdn).text.toString())
        // the settings' code length (6) shows six fields; the resend link waits for the countdown
        assertEquals(android.view.View.VISIBLE, auth.findViewById<EditText>(R.id.otp6).visibility)
        val timer = auth.findViewById<android.widget.TextView>(R.id.tvTimer)
        Screen.await { timer.text.startsWith("You will get the OTP in 00:5") }
        assertTrue(!auth.findViewById<android.view.View>(R.id.tvResendOtp).isEnabled)
        Screen.show(auth, "signin-code")
        typeCode(auth, sentCode(NUMBER))
        assertSignedIn(auth)
    }

    // the start path: no token stored → sign-in; a stored token → the dashboard
    @Test
    fun aStoredTokenSkipsSignIn() {
        val first = launch(SplashActivity::class.java).get()
        assertEquals(LoginActivity::class.java.name, started(first).component!!.className)
        assertSignedIn(signIn(NUMBER))
        val restart = launch(SplashActivity::class.java).get()
        assertEquals("mm.cws.telenor.app.AtomDashboardHostActivity", started(restart).component!!.className)
    }

    @Test
    fun emptyOrMalformedNumberIsRefused() {
        val auth = openNumberScreen()
        Ui.click(auth, "Get OTP")
        assertEquals("Please insert your phone number.", ShadowToast.getTextOfLatestToast())
        Ui.type(auth, "msisdn", "0979")
        Ui.click(auth, "Get OTP")
        assertEquals("Please insert a valid phone number.", ShadowToast.getTextOfLatestToast())
        assertNull("no code was sent", Gson().fromJson(backend.get("/_stub/state"), JsonObject::class.java)
            .getAsJsonArray("pendingOtps").firstOrNull())
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        backend.post("/_stub/settings", """{"authOtpLength":4}""")
        val auth = openNumberScreen()
        requestCode(auth, NUMBER)
        // a code length of 4 in the settings: four fields
        assertEquals(android.view.View.VISIBLE, auth.findViewById<EditText>(R.id.otp4).visibility)
        assertEquals(android.view.View.GONE, auth.findViewById<EditText>(R.id.otp5).visibility)
        val wrong = sentCode(NUMBER).map { if (it == '9') '0' else it + 1 }.joinToString("")
        typeCode(auth, wrong)
        Screen.await { Screen.texts(Screen.topView(auth)).any { "Wrong code" in it } }
        Screen.show(auth, "signin-wrong-code")
        assertNull(AccountSessionManager.getToken())
    }

    // header enrichment
    @Test
    fun signsInByHeaderEnrichment() {
        backend.post("/_stub/he", """{"msisdn":"$NUMBER"}""")
        val auth = openNumberScreen()
        assertSignedIn(auth)
    }

    // language
    @Test
    fun pickerChangesTheLanguage() {
        loadSettings()
        val controller = launch(LoginActivity::class.java)
        val login = controller.get()
        Screen.await { Ui.hasText(login, "English") }
        Ui.click(login, "English")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.rdChinese).performClick()
        dialog.findViewById<android.view.View>(R.id.btnOkLan).performClick()
        // the screen recreates itself in the chosen language
        Screen.await { controller.get() !== login && Ui.hasText(controller.get(), "登录 ATOM Store") }
        assertEquals("zh", LocaleUtils.getLocale(controller.get()))
        assertEquals("zh", dataManager.defaultLanguage)
        // the number screen's picker: English back
        val authController = launch(LocalAuthActivity::class.java)
        val auth = authController.get()
        Screen.await { Ui.hasText(auth, "请输入您的手机号码") }
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)   // a later tap: clicks within 400 ms are ignored
        auth.findViewById<android.view.View>(R.id.btnLanguage).performClick()
        Screen.await { ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing } }
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<RadioButton>(R.id.rdEnglish).performClick()
        picker.findViewById<android.view.View>(R.id.btnOkLan).performClick()
        Screen.await { authController.get() !== auth && Ui.hasText(authController.get(), "Get OTP") }
        assertEquals("en", LocaleUtils.getLocale(authController.get()))
        assertEquals("en", dataManager.defaultLanguage)
    }

    // session: refresh before expiry, a 410 refreshed and sent again, and a final 410 ends the session
    @Test
    fun refreshesTheTokenBeforeItExpires() {
        backend.post("/_stub/token-expiry", """{"seconds":120}""")
        assertSignedIn(signIn(REFRESH_NUMBER), REFRESH_NUMBER)
        val old = AccountSessionManager.getToken()
        backend.post("/_stub/token-expiry", """{"seconds":3600}""")
        val home = ServiceFactory.create(HomeApiService::class.java)
        // within 300 s of its expiry the token is refreshed before the request goes out
        assertEquals(200, home.apiServiceGetProfile("en", "Bearer $old").execute().code())
        val refreshed = AccountSessionManager.getToken()
        assertNotEquals(old, refreshed)
        assertTrue(AccountSessionManager.getTokenExpireAt() > System.currentTimeMillis() / 1000 + 3000)
    }

    @Test
    fun aTokenTheServerEndedIsRefreshedAndSentAgain() {
        assertSignedIn(signIn(ENDED_NUMBER), ENDED_NUMBER)
        val old = AccountSessionManager.getToken()
        backend.post("/_stub/token-expiry", """{"expireExisting":true}""")
        val home = ServiceFactory.create(HomeApiService::class.java)
        assertEquals(200, home.apiServiceGetProfile("en", "Bearer $old").execute().code())
        assertNotEquals(old, AccountSessionManager.getToken())
    }

    @Test
    fun finalGoneEndsTheSession() {
        val auth = signIn(GONE_NUMBER)
        // the dashboard (a navigation host) listens for the server's codes
        val host = follow(auth)
        assertEquals("AtomDashboardHostActivity", host.javaClass.simpleName)
        Screen.await { Screen.texts(host.window.decorView).any { it.startsWith("Welcome!") } }
        backend.post("/_stub/reset", "{}")   // the server forgets the session: refreshing fails too
        val token = AccountSessionManager.getToken()
        val response = ServiceFactory.create(MenuApiService::class.java).apiLogout("en", "Bearer $token").execute()
        assertEquals(410, response.code())
        val next = started(host)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(AccountSessionManager.getToken())
    }
}
