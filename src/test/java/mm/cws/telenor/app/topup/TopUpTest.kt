/*
 * Drives the dashboard's top-up screen against the backend and checks both what the screen shows
 * and the balances the backend's account stub reports. Each test signs in with 5,000 Ks, and most
 * open the screen through openTopUp, fill Compose fields by test tag with Ui.type and press them
 * with tap. Scanning and online payment start other activities for a result. scan and payOnline
 * pick the matching intent out of the queue, run that activity, and hand its result code and
 * intent back to the dashboard as the system would.
 */
package mm.cws.telenor.app.topup

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.MvpAppComponents
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.tpay.sdk.TPayWebViewController
import unnamed.ResourceIds

/**
 * A voucher top-up from the home's "Top up" (for the signed-in number or another
 * one, typed or scanned with the Scan button), the code's answers to a used or short code, an online
 * payment (T Pay) left unpaid and then paid, and the top-up history with an entry's receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TopUpTest {
    companion object {
        const val NUMBER = "09791234567"
        /**
         * A second number, topped up instead of the signed-in one to show that only its balance
         * changes.
         */
        const val OTHER = "09781234567"
        // scratch cards the stand-in backend knows (stubs/backend/server.py VOUCHERS)
        const val CARD_1000 = "1234567890123456"
        const val CARD_3000 = "2345678901234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * A getter, so each use reads AppHost.backend as it is at the time of the call.
     */
    private val backend get() = AppHost.backend
    private val launched = Launched()

    @Before
    fun signedIn() {
        // Every test starts from 5,000 Ks; openTopUp waits for that figure, and the balance
        // assertions count from it, for example 5,000 + 1,000 = 6,000 after CARD_1000.
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","balance":5000}""")
    }

    @After
    fun closeScreen() = launched.close()

    private fun texts(activity: Activity) = Screen.texts(Screen.topView(activity))

    /**
     * Parses the balance from the account stub's raw JSON text, so a body containing "balance":
     * 8000.0 yields 8000.0. The pattern expects a space after the colon; without a match, the !!
     * throws.
     */
    private fun balanceOf(number: String) =
        Regex("\"balance\": ([0-9.]+)").find(backend.get("/_stub/account?msisdn=$number"))!!.groupValues[1].toDouble()

    /** The dashboard, then its "Top up" service. */
    private fun openTopUp(): AtomDashboardHostActivity {
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { "5,000 Ks" in texts(activity) }
        Ui.click(activity, "Top up")
        // Both conditions are needed: the destination id shows navigation reached the top-up page,
        // and the history link shows its content has been composed.
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.topUp && Ui.hasText(activity, "View top-up history") }
        return activity
    }

    private fun tap(activity: Activity, tag: String) {
        // Runs the OnClick action of the first node tagged with tag, without a touch event. first
        // throws if no node has the tag, and !! throws if its action is null.
        val node = Ui.nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        node.config[SemanticsActions.OnClick].action!!()
    }

    private fun topUp(activity: Activity, code: String) {
        // Only the voucher field is typed into, so the top-up goes to whatever number the number
        // field holds at that moment.
        Ui.type(activity, "voucherCode", code)
        tap(activity, "topUpButton")
    }

    @Test
    fun aVoucherRaisesTheBalanceOnHomeAndAnotherNumbersOnlyThatNumber() {
        val activity = openTopUp()
        // Reaches the app's singleton component so the test can watch the home cache's user state
        // directly.
        val held = (activity.application as MvpApp).generatedComponent() as MvpAppComponents.SingletonC
        // Keeps the current state object. The wait below compares by identity, so any newly
        // emitted state counts as the refresh, even one with equal contents.
        val before = held.homeCache().userState.value
        topUp(activity, CARD_1000)
        Screen.await { Ui.hasText(activity, "Top up successful") }
        Screen.show(activity, "topup-voucher")
        // back once the balance refresh that follows the success has come (leaving earlier drops it with the screen)
        Screen.await { held.homeCache().userState.value !== before }
        activity.navController.popBackStack()
        // Back on the dashboard, the home shows the raised balance: 5,000 + 1,000.
        Screen.await { "6,000 Ks" in texts(activity) }

        Ui.click(activity, "Top up")
        Screen.await { Ui.hasText(activity, "View top-up history") }
        Ui.type(activity, "topUpNumber", OTHER)
        topUp(activity, CARD_3000)
        Screen.await { Ui.hasText(activity, "3,000 Ks has been added to $OTHER") }
        // The card's 3,000 goes to OTHER, while the signed-in number keeps the 6,000 from the
        // first top-up.
        assertEquals(8000.0, balanceOf(OTHER), 0.0)
        assertEquals(6000.0, balanceOf(NUMBER), 0.0)
    }

    @Test
    fun aUsedOrShortCodeShowsTheCodesMessage() {
        val activity = openTopUp()
        topUp(activity, CARD_1000)
        Screen.await { Ui.hasText(activity, "Top up successful") }
        Ui.click(activity, "Okay")
        // The same code is sent a second time and must be refused, because the first use already
        // succeeded.
        topUp(activity, CARD_1000)
        Screen.await { Ui.hasText(activity, "This voucher code has already been used.") }
        Screen.show(activity, "topup-used-code")
        Ui.click(activity, "Okay")

        // A five-digit code is answered with a toast rather than a dialog, so the check reads
        // ShadowToast once the looper has run.
        topUp(activity, "12345")
        Screen.settle(500)
        assertEquals("Please check the voucher code's number of digits.", ShadowToast.getTextOfLatestToast())
        // Only the first top-up counted: 5,000 + 1,000.
        assertEquals(6000.0, balanceOf(NUMBER), 0.0)
    }

    /** The scanner the Scan button started, reading a QR code of [text] from a gallery image; its result handed back. */
    private fun scan(activity: Activity, text: String) {
        Ui.click(activity, "Scan")
        // Declared outside await because the lambda may run several times before the scanner's
        // start is queued.
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        Screen.await {
            // Each pass consumes queued for-result starts until the scanner's appears; any other
            // start read here is skipped.
            while (request == null) {
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (next.intent.component?.className == QrCodeScannerActivity::class.java.name) request = next
            }
            request != null
        }
        // The scanner runs with the very intent the dashboard sent, so its result can be matched
        // to that request.
        val scanner = launched.start(QrCodeScannerActivity::class.java, request!!.intent)
        scanner.findViewById<android.view.View>(mm.cws.telenor.app.R.id.btSelectFromGallery).performClick()
        // The gallery button's pick request, answered below with a file URI.
        val pick = shadowOf(scanner).nextStartedActivityForResult
        // Encodes text as a 300 by 300 QR matrix and paints it pixel by pixel, black where a
        // module is set and white elsewhere, so the scanner has a real image to decode.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val image = java.io.File(scanner.cacheDir, "qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Answers the gallery pick with the PNG's file URI; the scanner must then decode it and
        // finish straight away.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertTrue(scanner.isFinishing)
        // Hands the scanner's result code and intent back to the dashboard under the original
        // request.
        shadowOf(activity).receiveResult(request!!.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    @Test
    fun aVoucherScannedWithTheScanButtonTopsUp() {
        val activity = openTopUp()
        // The scanned text is "Voucher " followed by the card number. The wait below passes only
        // when the voucher field holds the card number alone.
        scan(activity, "Voucher $CARD_1000")
        Screen.await { Ui.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == CARD_1000 } }
        Screen.show(activity, "topup-scanned")
        tap(activity, "topUpButton")
        Screen.await { Ui.hasText(activity, "Top up successful") }
        assertEquals(6000.0, balanceOf(NUMBER), 0.0)
    }

    @Test
    fun theHistoryListsTheTopUpsMadeAndAnEntryOpensItsReceipt() {
        val activity = openTopUp()
        Ui.type(activity, "topUpNumber", OTHER)
        topUp(activity, CARD_3000)
        Screen.await { Ui.hasText(activity, "Top up successful") }
        Ui.click(activity, "Okay")
        Ui.click(activity, "View top-up history")
        // the list is lazy: its rows are composed by a layout pass, which drawing the screen runs
        Screen.await {
            activity.navController.currentDestination?.id == ResourceIds.topUpHistory &&
                Screen.shoot(activity, "topup-history").exists() && "3000 Ks" in texts(activity)
        }
        // The message argument prints every text on screen, so a failure shows what the history
        // actually listed.
        assertTrue(texts(activity).toString(), texts(activity).any { OTHER in it })

        // an entry opens its receipt
        Ui.click(activity, "3000 Ks")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.topUpHistoryDetails && Ui.hasText(activity, "Save to gallery") }
        Screen.show(activity, "topup-receipt")
        assertTrue(texts(activity).toString(), Ui.hasText(activity, "3000 Ks") && Ui.hasText(activity, OTHER) && Ui.hasText(activity, "Voucher"))
    }

    /** 3,000 Ks paid with KBZPay on the top-up page: the gateway's page (the SDK's stand-in) runs and hands back its answer. */
    private fun payOnline(activity: Activity) {
        // Chooses the 3,000 amount by test tag and KBZPay by its visible text; the confirmation
        // dialog then shows 3,000 MMK.
        tap(activity, "amount3000")
        Ui.click(activity, "KBZPay")
        Screen.await { "3,000 MMK" in texts(activity) }
        Screen.show(activity, "topup-tpay-confirm")
        // The dialog's confirm button is what starts the gateway's page for a result.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(ResourceIds.btConfirm).performClick()

        // the gateway's payment page (the SDK's stand-in) reads the payment's state and closes
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        Screen.await {
            while (request == null) {
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (next.intent.component?.className == TPayWebViewController::class.java.name) request = next
            }
            request != null
        }
        // The page is built from the request's own intent; the wait lasts until it finishes by
        // itself.
        val page = Robolectric.buildActivity(TPayWebViewController::class.java, request!!.intent).setup().get()
        Screen.await { page.isFinishing }
        // Returns the page's result to the dashboard under the request it answers.
        shadowOf(activity).receiveResult(request!!.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    /**
     * Texts in the latest dialog's window; window!! throws if that dialog has no window.
     */
    private fun dialogTexts() = Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun anOnlinePaymentLeftUnpaidShowsItsFailureAndAPaidOneItsReceipt() {
        // from the start: the splash loads the settings that offer the payment methods
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash starts the next screen only after its loading, so the test waits for a queued
        // start before following it.
        Screen.await { shadowOf(splash.application).peekNextStartedActivity() != null }
        val activity = Screen.follow(splash) as AtomDashboardHostActivity
        Screen.await { "5,000 Ks" in texts(activity) }
        Ui.click(activity, "Top up")
        Screen.await { Ui.hasText(activity, "KBZPay") }
        payOnline(activity)
        // The backend has not been marked paid yet, so the result dialog reports failure and the
        // balance stays at 5,000.
        Screen.await { "FAILED" in dialogTexts() && "Failed" in dialogTexts() }
        Screen.show(activity, "topup-tpay-failed")
        assertEquals(5000.0, balanceOf(NUMBER), 0.0)
        // Closes the failure dialog before the second attempt.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(ResourceIds.btConfirm).performClick()

        // Marks the payment as paid in the backend, so the same flow run again succeeds.
        backend.post("/_stub/tpay-paid", """{"paid":true}""")
        payOnline(activity)
        // The paid dialog shows Success and a reference beginning with TP, and the balance rises
        // by 3,000 to 8,000.
        Screen.await { "Success" in dialogTexts() && dialogTexts().any { it.startsWith("TP") } }
        Screen.show(activity, "topup-tpay-paid")
        assertTrue(dialogTexts().toString(), "3,000 MMK" in dialogTexts() && "KBZPay" in dialogTexts())
        assertEquals(8000.0, balanceOf(NUMBER), 0.0)
    }
}
