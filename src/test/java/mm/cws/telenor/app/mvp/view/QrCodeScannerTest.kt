package mm.cws.telenor.app.mvp.view

import android.app.Activity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import mm.cws.telenor.app.host.AppHost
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
 * The referral popup's QR scanner: it opens on its "Finding QR" screen, and a scanned code closes it
 * with the code under QR_CODE.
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
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java).setup().get()
        Screen.settle(500)
        assertTrue(Screen.texts(Screen.topView(scanner)).any { it.startsWith("Finding QR") })

        scanner.handleResult(Result("+95 9791234567", null, null, BarcodeFormat.QR_CODE))

        assertTrue(scanner.isFinishing)
        val shadow = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("+95 9791234567", shadow.resultIntent.getStringExtra("QR_CODE"))
    }
}
