package mm.cws.telenor.app.mvp.view.splash

import android.content.Intent
import android.widget.Button
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * Job 1 (open the app and be routed: the settings decide) and job 7 (update the app), from the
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

    private fun launch(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.settle(4000)
        return activity
    }

    private fun startedClass(activity: SplashActivity): String? =
        shadowOf(activity.application).nextStartedActivity?.component?.className

    @Test
    fun maintenanceModeShowsItsDialogAndGoesNowhere() {
        backend.post("/_stub/settings", """{"maintenanceMode":1}""")
        val activity = launch()
        val texts = Screen.texts(Screen.topView(activity))
        assertTrue(texts.toString(), texts.any { it.contains("maintenance", ignoreCase = true) })
        assertNull(startedClass(activity))
    }

    @Test
    fun aForcedUpdateBlocksAtTheUpdatePromptWhoseButtonOpensTheStore() {
        backend.post("/_stub/settings", """{"forcedUpdate":1}""")
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(unnamed.ResourceIds.btnGoToPlayStore).performClick()
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString, store.dataString!!.contains("mm.com.atom.store"))
    }

    @Test
    fun anOptionalUpdateCanBeDismissedAndTheAppGoesOn() {
        backend.post("/_stub/settings", """{"isUpdateAvailable":1}""")
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.cancel()
        Screen.settle(2000)
        assertEquals("mm.cws.telenor.app.mvp.view.login.LoginActivity", startedClass(activity))
    }
}
