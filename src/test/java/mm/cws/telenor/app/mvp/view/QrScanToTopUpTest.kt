/*
 * Opens the app through a view link to a scan path and follows it from splash to dashboard to the
 * scanner. The scanner's gallery pick is then answered with a PNG made on the spot that encodes
 * "Voucher " followed by VOUCHER. The scanner then finishes, and the activity that follows,
 * top-up, must show VOUCHER in an editable field. The test presses top-up's tagged button and
 * reads the stub account's balance back. Every activity is reached through the one Launched
 * instance that closeScreens closes.
 */
package mm.cws.telenor.app.mvp.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import mm.cws.telenor.app.R
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.AtomDashboardHostActivity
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
import java.io.File

/**
 * The scan link opens the scanner; a QR code read from a gallery image goes to top-up,
 * whose voucher field holds the code and tops the balance up with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class QrScanToTopUpTest {
    companion object {
        const val NUMBER = "09791234567"
        const val VOUCHER = "1234567890123456"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val launched = Launched()

    @After
    fun closeScreens() = launched.close()

    private fun follow(from: Activity): Activity =
        launched.follow(from)

    /** A photo in the gallery: the QR code of [text]. */
    private fun qrImage(text: String): Uri {
        // The matrix is asked for at 300 by 300 so that its cells line up one-to-one with the
        // pixels of the bitmap of the same size below; set cells become black and the rest white.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The image goes to the app's cache as qr.png and replaces the file from any earlier call;
        // its file URI is what the gallery result carries.
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "qr.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aQrImageFromTheGalleryGoesToTopUp() {
        AppHost.signIn(NUMBER)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/scan"))
        // The link's data makes splash lead to the dashboard and then to the scanner; the cast on
        // the second follow fails otherwise.
        val splash = launched.start(SplashActivity::class.java, link)
        val dashboard = follow(splash)
        Screen.settle(5000)
        val scanner = follow(dashboard) as QrCodeScannerActivity
        Screen.settle(500)

        scanner.findViewById<android.view.View>(R.id.btSelectFromGallery).performClick()
        // The gallery button must have started an activity for result with ACTION_GET_CONTENT.
        // That request is answered with RESULT_OK and the image's URI, as a picker would answer
        // it.
        val pick = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The scanned text carries a "Voucher " prefix, while the top-up field is expected to hold
        // only the 16 digits.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(qrImage("Voucher $VOUCHER")))
        assertTrue(scanner.isFinishing)

        val topUp = follow(scanner)
        Screen.await { Ui.nodes(topUp).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == VOUCHER } }
        Screen.show(topUp, "qr-topup")
        val node = Ui.nodes(topUp).first { it.config.getOrNull(SemanticsProperties.TestTag) == "topUpButton" }
        // The button's click action is invoked directly; the !! fails if the node has no action.
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        Screen.await { Ui.hasText(topUp, "Top up successful") }
        // The regex reads the balance from the raw JSON and needs a space after the colon; 6000.0
        // is the balance expected after the voucher top-up.
        assertEquals("6000.0", Regex("\"balance\": ([0-9.]+)").find(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"))!!.groupValues[1])
    }
}
