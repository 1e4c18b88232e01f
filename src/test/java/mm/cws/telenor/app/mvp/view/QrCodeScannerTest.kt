package mm.cws.telenor.app.mvp.view

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.CameraStandIn
import mm.cws.telenor.app.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The referral popup's QR scanner: it opens on its "Finding QR" screen, and a code its camera reads
 * (the host's camera stand-in shows it one) closes it with the code under QR_CODE.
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

    @Test
    fun scannedCodeIsReturned() {
        CameraStandIn.install(ApplicationProvider.getApplicationContext())
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java).setup().get()
        Screen.settle(500)
        assertTrue(Screen.texts(Screen.topView(scanner)).any { it.startsWith("Finding QR") })

        Screen.show(scanner, "qr-camera")
        CameraStandIn.show(scanner.findViewById(R.id.zxscan), "+95 9791234567")

        assertTrue(scanner.isFinishing)
        val shadow = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("+95 9791234567", shadow.resultIntent.getStringExtra("QR_CODE"))
    }
}
