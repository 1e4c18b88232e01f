/*
 * Starts SplashActivity with the backend's settings set per test and checks where it goes: a
 * maintenance dialog, a store prompt, or LoginActivity. The backend is reset before each test, and
 * the three settings flags are set back to 0 after it. Two tests call SplashPresenter directly,
 * over a proxy view and a callback in which only goForward does anything. They check that missing
 * app settings still go forward and that a token of another type is replaced.
 */
package mm.cws.telenor.app.mvp.view.splash

import android.app.Dialog
import android.content.Intent
import android.widget.Button
import java.lang.reflect.Proxy
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Data
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AccountSessionManager
import unnamed.SplashPresenter
import unnamed.ViewContract

/**
 * Opening the app and being routed (the settings decide) and updating the app, from the
 * launcher activity against the stand-in backend. The two plain routes are in SignInTest.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend = AppHost.backend

    @Before
    fun resetBackend() {
        backend.post("/_stub/reset", "{}")
    }

    @After
    fun clearSettings() {
        backend.post("/_stub/settings", """{"maintenanceMode":0,"forcedUpdate":0,"isUpdateAvailable":0}""")
    }

    /**
     * setup runs create, start and resume; the routing follows from there.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** Waits for the update prompt (the dialog with the store button) and returns it. */
    private fun updatePrompt(): Dialog {
        Screen.await { ShadowDialog.getLatestDialog()?.findViewById<Button>(unnamed.ResourceIds.btnGoToPlayStore) != null }
        return ShadowDialog.getLatestDialog()
    }

    /** The splash's presenter over a screen that shows nothing. */
    private fun presenter() = SplashPresenter(AccountSessionManager.getDataManager()).apply {
        // A dynamic proxy answers every ViewContract call with null, so the presenter's calls to
        // its view do nothing.
        setView(Proxy.newProxyInstance(ViewContract::class.java.classLoader, arrayOf(ViewContract::class.java)) { _, _, _ -> null } as ViewContract)
    }

    /**
     * Only goForward runs action; the failure and maintenance callbacks are ignored, so action
     * running shows the presenter went forward.
     */
    private fun onGoForward(action: () -> Unit) = object : MyTmSergeantCallBack {
        override fun onRemoteFailed() {}
        override fun onMaintananceModeOn() {}
        override fun onMaintananceModeOff() {}
        override fun goForward() = action()
    }

    private fun startedClass(activity: SplashActivity): String? =
        shadowOf(activity.application).nextStartedActivity?.component?.className

    @Test
    fun maintenanceModeShowsItsDialogAndGoesNowhere() {
        backend.post("/_stub/settings", """{"maintenanceMode":1}""")
        val activity = launch()
        Screen.await { Screen.texts(Screen.topView(activity)).any { it.contains("maintenance", ignoreCase = true) } }
        // No activity may be started while maintenance is on.
        assertNull(startedClass(activity))
    }

    @Test
    fun aForcedUpdateBlocksAtTheUpdatePromptWhoseButtonOpensTheStore() {
        backend.post("/_stub/settings", """{"forcedUpdate":1}""")
        val activity = launch()
        val dialog = updatePrompt()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(unnamed.ResourceIds.btnGoToPlayStore).performClick()
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent is ACTION_VIEW, and its data must name the mm.com.atom.store package;
        // the data string is also the message.
        assertTrue(store.dataString, store.dataString!!.contains("mm.com.atom.store"))
    }

    @Test
    fun anOptionalUpdateCanBeDismissedAndTheAppGoesOn() {
        backend.post("/_stub/settings", """{"isUpdateAvailable":1}""")
        val activity = launch()
        val dialog = updatePrompt()
        assertTrue(dialog.isShowing)
        // The optional prompt is dismissed by cancel, not by one of its buttons.
        dialog.cancel()
        // peekNextStartedActivity leaves the intent in place, so startedClass below can still read
        // it.
        Screen.await { shadowOf(activity.application).peekNextStartedActivity() != null }
        assertEquals("mm.cws.telenor.app.mvp.view.login.LoginActivity", startedClass(activity))
    }

    @Test
    fun settingsWithoutTheAppSettingsPartLetTheAppGoOn() {
        var wentOn = false
        // SettingsDataAttributes with default fields is the settings without the app settings
        // part; there is no await, so goForward must run before the call returns.
        presenter().checkSettingsData(ApiResponse(Data(attribute = SettingsDataAttributes())), onGoForward { wentOn = true })
        assertTrue(wentOn)
    }

    @Test
    fun aTokenOfAnotherTypeIsExchangedBeforeTheAppGoesOn() {
        AppHost.signIn("09791234567")
        // Signing in stored this token, which the exchange must replace.
        val old = AccountSessionManager.getToken()
        backend.post("/_stub/settings", """{"appTokenType":"opaque"}""")
        var seen: String? = null
        // The callback reads the token when goForward runs, after any exchange; the await covers
        // the fetch finishing later.
        presenter().fetchSettings("en", onGoForward { seen = AccountSessionManager.getToken() })
        Screen.await { seen != null }
        assertNotEquals(old, seen)
    }
}
