package mm.cws.telenor.app.mvp.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.android.material.navigation.NavigationView
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import stubs.camera.CameraStandIn
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ResourceIds

/**
 * The referral popup's QR scanner: from the drawer's Share page, the "forgot to refer"
 * popup's QR control opens the scanner on its "Finding QR" screen; a code its camera reads (the
 * host's camera stand-in shows it one) closes it, and the code fills the popup's number field,
 * which then enables the refer button.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeScannerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val launched = Launched()

    @After
    fun closeScreen() = launched.close()

    @Test
    fun aScannedCodeFillsTheReferralPopupsNumber() {
        AppHost.signIn("09791234567")
        AppHost.backend.post("/_stub/settings", """{"inAppPageShareEnable":1}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.settle(5000)
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu
            .performIdentifierAction(ResourceIds.menu_share_atom_store, 0)
        Screen.await { Screen.texts(activity.window.decorView).contains("Invite your friends") }
        activity.findViewById<View>(ResourceIds.tv_did_you_forget_to_refer).performClick()
        Screen.settle(1000)
        val popup = ShadowDialog.getLatestDialog()

        CameraStandIn.install(activity.application)
        popup.findViewById<View>(ResourceIds.imgQr).performClick()
        val scanner = Screen.follow(activity)
        assertTrue(scanner is QrCodeScannerActivity)
        Screen.settle(500)
        assertTrue(Screen.texts(Screen.topView(scanner)).any { it.startsWith("Finding QR") })
        Screen.show(scanner, "qr-camera")
        CameraStandIn.show(scanner.findViewById(R.id.zxscan), "09791112223")
        assertTrue(scanner.isFinishing)

        // the scanner's result goes back to the popup's launcher
        val result = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(activity).receiveResult(scanner.intent, result.resultCode, result.resultIntent)
        Screen.settle(500)
        Screen.show(activity, "qr-referral-number")
        assertEquals("09791112223", popup.findViewById<EditText>(ResourceIds.etReferralNumber).text.toString())
        assertTrue(popup.findViewById<View>(ResourceIds.btnRefferNow).isEnabled)
    }
}
