/*
 * Drives the associate screens end to end under Robolectric, against the backend stub that AppHost
 * prepares once for the class. Each test signs NUMBER in, either fresh or with a seeded associate
 * profile, reaches AssociateActivity through the dashboard's settings tab, and then types into
 * fields and taps texts. Outcomes are checked on screen and also in the stub's account record,
 * which account() reads. That makes the wallet, MPIN, state and OTP values the backend's own and
 * not just what the UI shows. The tap helper finds classic views by their exact text, and press
 * does the same for compose semantics nodes.
 */
package mm.cws.telenor.app.associate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.MvpApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.tpay.sdk.TPayWebViewController
import unnamed.ResourceIds

/**
 * The associate programme, opened by the settings tab's "Become an associate" item:
 * the join screen, the registration form with its checks, and the registration the backend keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class AssociateTest {
    /**
     * NUMBER is the associate's own number: it is the sign-in number, the msisdn query in
     * account() and the msisdn inside every seeded profile.
     */
    companion object {
        const val NUMBER = "09791234567"

        /**
         * Runs once before any test in the class, so every test shares the same prepared host and
         * backend stub.
         */
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * The same Launched instance starts the dashboard in associate() and is closed after each test
     * by closeScreens.
     */
    private val launched = Launched()

    @After
    fun closeScreens() = launched.close()

    /** Signed in, the settings tab's associate item tapped: the activity its link opens. */
    private fun associate(): Activity {
        // The settle pauses give the dashboard, the settings fragment and the linked activity time
        // to load before the next step looks for views.
        val dashboard = launched.start(AtomDashboardHostActivity::class.java)
        Screen.settle(5000)
        dashboard.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.settle(3000)
        // The item's text can appear only after the settings fragment has loaded, so it is awaited
        // before being clicked.
        Screen.await { Ui.hasText(dashboard, "Become an associate") }
        Ui.click(dashboard, "Become an associate")
        Screen.settle(3000)
        // Screen.follow returns the activity that the dashboard's click asked to start, and every
        // test then works on that activity.
        val opened = Screen.follow(dashboard)
        Screen.settle(3000)
        return opened
    }

    /**
     * Depth first with the parent before its children, so a layout holding two TextViews yields
     * the list [layout, first, second].
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * This is a substring match, so "17,000" matches "17,000 Kyats", whereas tap needs the whole
     * text to be equal.
     */
    private fun shows(activity: Activity, text: String) = Screen.texts(Screen.topView(activity)).any { text in it }

    /**
     * Waits for the text, finds the first shown TextView whose whole text equals it, and clicks
     * the nearest ancestor that has a click listener.
     */
    private fun tap(activity: Activity, text: String) {
        Screen.await { shows(activity, text) }
        // The await only proves a substring is present, so first() can still throw
        // NoSuchElementException when no shown TextView has exactly this text.
        var view: View? = views(Screen.topView(activity)).first { it.isShown && it is TextView && text == it.text.toString() }
        // Labels often sit inside a clickable row or button container, so the loop climbs parents.
        // If it reaches the root without finding a listener, view becomes null and the !! throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        Screen.settle(2000)
    }

    private fun field(activity: Activity, id: Int) = activity.findViewById<EditText>(id)

    /**
     * The record is fetched and parsed fresh on each call, so it reflects the backend at that
     * moment, for example the wallet before and after a sale.
     */
    private fun account(): JsonObject =
        Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)

    @Test
    fun aNumberJoinsAndItsRegistrationIsAccepted() {
        // Signed in without a profile, so the number is not yet an associate and the join screen
        // is shown.
        AppHost.signIn(NUMBER)
        val activity = associate()
        assertEquals(AssociateActivity::class.java, activity.javaClass)
        Screen.await { shows(activity, "Become an ATOM Associate") }
        Screen.show(activity, "associate-join")
        tap(activity, "Join now")
        tap(activity, "Register")
        // The form is treated as ready once the township "Kamayut" is shown; the same value is
        // later expected in the stored record.
        Screen.await { shows(activity, "Kamayut") }

        // the form's checks: Continue waits for the terms box, then a name and a valid number
        activity.findViewById<CheckBox>(unnamed.R.id.cbTerms).isChecked = true
        // With the box checked but the name empty, the first failing check is the name, which the
        // latest toast reports.
        tap(activity, "Continue")
        assertEquals("Please enter your full name", ShadowToast.getTextOfLatestToast())
        field(activity, unnamed.R.id.etFullName).setText("Aung Aung")
        // The 7-digit "0912345" is refused, while the 11-digit NUMBER passes on the next try.
        field(activity, unnamed.R.id.etNumber).setText("0912345")
        tap(activity, "Continue")
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast())
        field(activity, unnamed.R.id.etNumber).setText(NUMBER)
        Screen.show(activity, "associate-form")
        tap(activity, "Continue")

        Screen.await { shows(activity, "Welcome, ATOM Associate") }
        Screen.show(activity, "associate-registered")
        // Right after registration the record's state is "mpin", the same state the next test
        // seeds before a default MPIN is replaced.
        val record = account()["associate"].asJsonObject
        assertEquals("mpin", record["state"].asString)
        assertEquals("Kamayut", record["township"].asString)
    }

    /** A registered associate with the MPIN [mpin] (the profile's [state]) and 20,000 Ks in the wallet. */
    private fun registered(mpin: String, state: String = "mpin") {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","associate":{"name":"Aung Aung","email":"",
            "location":"Yangon","township":"Kamayut","state":"$state","mpin":"$mpin","wallet":20000,"earnings":0,
            "transactions":0,"history":[],"otp":{}}}""")
    }

    /** The first visit's six onboarding slides, tapped through to the dashboard. */
    private fun onboarding(activity: Activity) =
        repeat(6) { activity.findViewById<View>(unnamed.R.id.slideImage).performClick(); Screen.settle(500) }

    /**
     * The new and confirm fields always get the same value, so only the current MPIN decides
     * whether the change is accepted.
     */
    private fun changeMpin(activity: Activity, current: String, new: String) {
        field(activity, unnamed.R.id.etCurrentMpin).setText(current)
        field(activity, unnamed.R.id.etNewMpin).setText(new)
        field(activity, unnamed.R.id.etConfirmMpin).setText(new)
        tap(activity, "Continue")
    }

    @Test
    fun theDefaultMpinIsReplacedAndThenChangedWithAOneTimeCode() {
        // "1234" is the seeded default MPIN that the first change must quote.
        registered("1234")
        val activity = associate()
        // the first visit shows the six onboarding slides, then the dashboard
        onboarding(activity)
        Screen.await { shows(activity, "Change MPIN now") }
        Screen.show(activity, "associate-dashboard")

        // set: the default MPIN from the SMS, a wrong one first (the backend's message)
        tap(activity, "Change MPIN")
        Screen.await { shows(activity, "Enter the default MPIN sent to you by SMS") }
        // "9999" is not the seeded default, so the backend refuses it.
        changeMpin(activity, "9999", "4321")
        Screen.await { shows(activity, "The current MPIN is wrong.") }
        tap(activity, "OKAY")
        changeMpin(activity, "1234", "4321")
        Screen.await { shows(activity, "Your MPIN has been changed.") }
        tap(activity, "OKAY")
        // A successful first change moves the state from "mpin" to "active" and stores the new
        // MPIN.
        assertEquals("active", account()["associate"].asJsonObject["state"].asString)
        assertEquals("4321", account()["associate"].asJsonObject["mpin"].asString)

        // change: a one-time code first (a wrong one gives the backend's message), then the
        // current MPIN and the new one; the typed code alone moves on
        fun sent() = account()["associate"].asJsonObject["otp"].asJsonObject
        tap(activity, "Change MPIN")
        Screen.await { sent().has("otp") }
        val refused = sent()
        // Types a code that surely differs from the issued one: "1111" if the issued code is
        // "0000", otherwise "0000".
        field(activity, unnamed.R.id.otpInput).setText(if (refused["otp"].asString == "0000") "1111" else "0000")
        Screen.await { shows(activity, "The OTP is wrong.") }
        Screen.show(activity, "associate-wrong-code")
        tap(activity, "OKAY")
        tap(activity, "Change MPIN")
        // Tapping again requests a new code, so the wait needs a requestId other than the refused
        // one. Otherwise the stale code could be read and typed.
        Screen.await { sent().has("otp") && sent()["requestId"] != refused["requestId"] }
        field(activity, unnamed.R.id.otpInput).setText(sent()["otp"].asString)
        Screen.await { shows(activity, "Enter your current MPIN") }
        Screen.show(activity, "associate-change-mpin")
        changeMpin(activity, "4321", "5678")
        Screen.await { shows(activity, "Your MPIN has been changed.") }
        assertEquals("5678", account()["associate"].asJsonObject["mpin"].asString)
    }

    @Test
    fun aCustomerIsRechargedFromTheWalletWithTheMpin() {
        // Seeded as "active" with MPIN "4321", so the selling tests skip the set-MPIN flow.
        registered("4321", state = "active")
        val activity = associate()
        onboarding(activity)
        tap(activity, "Sell top up")
        // The 20000 wallet is shown with a thousands separator.
        Screen.await { shows(activity, "20,000 Kyats") }
        field(activity, unnamed.R.id.etNumber).setText("09790000001")
        field(activity, unnamed.R.id.etAmount).setText("3000")
        Screen.show(activity, "associate-recharge")

        // a wrong MPIN is refused with the backend's message, nothing moves
        tap(activity, "Continue")
        // "1111" is not the seeded MPIN "4321".
        field(activity, unnamed.R.id.mpinInput).setText("1111")
        tap(activity, "Continue")
        Screen.await { shows(activity, "The MPIN you entered is wrong.") }
        tap(activity, "OKAY")
        // After the refusal the wallet is still 20000.
        assertEquals(20000, account()["associate"].asJsonObject["wallet"].asInt)

        // The first Continue opens the MPIN entry, and the second submits it.
        tap(activity, "Continue")
        field(activity, unnamed.R.id.mpinInput).setText("4321")
        tap(activity, "Continue")
        Screen.await { shows(activity, "Recharge successful") }
        Screen.show(activity, "associate-recharged")
        // 20000 minus the 3000 recharge leaves 17000.
        assertEquals(17000, account()["associate"].asJsonObject["wallet"].asInt)
        val customer = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=09790000001"), JsonObject::class.java)
        // The customer's balance is expected to go from 5000 to 8000; the double is compared with
        // a 0.01 tolerance.
        assertEquals(5000.0 + 3000.0, customer["balance"].asDouble, 0.01)

        // the form shows the wallet left, and the app itself refuses an amount above it
        tap(activity, "OKAY")
        Screen.await { shows(activity, "17,000 Kyats") }
        // 18000 exceeds the 17000 left in the wallet.
        field(activity, unnamed.R.id.etAmount).setText("18000")
        tap(activity, "Continue")
        Screen.await { shows(activity, "Your associate balance is too low.") }
        Screen.show(activity, "associate-amount-refused")
        // The refusal dialog is closed with its dismiss image so that the form stays open for the
        // next sale.
        ShadowDialog.getLatestDialog().findViewById<View>(unnamed.R.id.imgDismissDialog).performClick()
        Screen.settle(1000)

        // a second customer on the same form: its own result, then Back to the dashboard
        field(activity, unnamed.R.id.etAmount).setText("3000")
        field(activity, unnamed.R.id.etNumber).setText("09790000002")
        tap(activity, "Continue")
        field(activity, unnamed.R.id.mpinInput).setText("4321")
        tap(activity, "Continue")
        Screen.await { shows(activity, "Recharge successful") }
        assertEquals(14000, account()["associate"].asJsonObject["wallet"].asInt)
        tap(activity, "OKAY")
        Screen.await { shows(activity, "14,000 Kyats") }
        // After OKAY the recharge form is still shown, not the dashboard.
        assertTrue(field(activity, unnamed.R.id.etAmount).isShown)
        (activity as AssociateActivity).onBackPressedDispatcher.onBackPressed()
        Screen.await { shows(activity, "Sell packs") }
    }

    /** Taps the compose button that reads exactly [text] (the first one: the first pack's). */
    private fun press(activity: Activity, text: String) {
        Screen.await { Ui.hasText(activity, text) }
        Ui.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        Screen.settle(2000)
    }

    @Test
    fun aPackIsSoldToACustomerFromTheWalletWithTheMpin() {
        registered("4321", state = "active")
        val activity = associate()
        onboarding(activity)
        tap(activity, "Sell packs")
        Screen.await { Ui.hasText(activity, "1 GB Data") }
        Screen.show(activity, "associate-sell-packs")
        press(activity, "Sell")
        Screen.await { Ui.hasText(activity, "YOUR RECEIPT") }
        // The first node that accepts SetText is used as the receipt's number field, and calling
        // its action enters the number as typing would.
        Ui.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("09790000001"))
        Screen.settle(1000)
        Screen.show(activity, "associate-sell-pack-confirm")
        press(activity, "CONFIRM")
        field(activity, unnamed.R.id.mpinInput).setText("4321")
        tap(activity, "Continue")
        Screen.await { shows(activity, "Pack sold") }
        Screen.show(activity, "associate-pack-sold")
        // The first pack costs 1500, so the wallet drops from 20000 to 18500.
        assertEquals(20000 - 1500, account()["associate"].asJsonObject["wallet"].asInt)
        val customer = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=09790000001"), JsonObject::class.java)
        assert(customer["packs"].asJsonArray.any { it.asJsonObject["title"].asString == "1 GB Data" })

        // the income history lists the sale
        tap(activity, "OKAY")
        tap(activity, "History")
        Screen.await { shows(activity, "1 GB Data to 09790000001") }
        Screen.show(activity, "associate-history-sale")
    }

    @Test
    fun theHistoriesListTheRechargesMade() {
        // Seeded as after one 3000 recharge to the first customer: 17000 left in the wallet, 150
        // earned and 1 transaction in the history.
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","associate":{"name":"Aung Aung","email":"",
            "location":"Yangon","township":"Kamayut","state":"active","mpin":"4321","wallet":17000,"earnings":150,
            "transactions":1,"history":[{"msisdn":"09790000001","amount":3000,"date":"2026-12-01"}],"otp":{}}}""")
        val activity = associate()
        onboarding(activity)
        tap(activity, "History")
        Screen.await { shows(activity, "Top-up to 09790000001") }
        Screen.show(activity, "associate-history")
        // The history line joins the amount, formatted with a separator, and the entry's date.
        assert(shows(activity, "3,000 Ks, 2026-12-01") && shows(activity, "1 transactions this month"))

        // the e-load recharge history lists the same recharge
        (activity as AssociateActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(2000)
        tap(activity, "E-load recharge history")
        Screen.await { shows(activity, "09790000001") }
        Screen.show(activity, "associate-eload-history")
        assert(shows(activity, "3,000 Ks") && shows(activity, "2026-12-01"))

        // its download: last month's file in the cache, opened for viewing
        tap(activity, "Download")
        // The file name uses the previous month's short name, taken from the default locale and
        // calendar at run time.
        val month = java.text.SimpleDateFormat("MMM").format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -1) }.time)
        val file = java.io.File(activity.externalCacheDir, MvpApp.getInstance().dataManager.storedNumber.orEmpty() + "_${month}_recharge_history.pdf")
        // generateSequence drains the started activities until nextStartedActivity returns null,
        // looking for a view intent that opens the file.
        Screen.await { file.exists() && generateSequence { shadowOf(activity.application).nextStartedActivity }.any { it.action == android.content.Intent.ACTION_VIEW } }
        // Checks the PDF header, and that the recharge line has the number and the amount
        // separated by two spaces.
        assertTrue(file.readText().startsWith("%PDF") && "09790000001  3,000 Ks" in file.readText())
    }

    @Test
    fun theWalletIsLoadedThroughTheGatewayOnceItsPaymentIsPaid() {
        registered("4321", state = "active")
        val activity = associate()
        onboarding(activity)
        tap(activity, "Load balance")
        field(activity, unnamed.R.id.etAmount).setText("5000")
        tap(activity, "KBZPay")
        // The 5000 typed in is shown as "5,000 MMK" on the confirm dialog.
        Screen.await { shows(activity, "5,000 MMK") }
        Screen.show(activity, "associate-load-confirm")
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.btConfirm).performClick()
        Screen.settle(2000)

        // the load's one-time code, then the gateway's payment page, paid by this test's own call
        Screen.await { account()["associate"].asJsonObject["load"]?.asJsonObject?.has("otp") == true }
        // Marked paid before the code is entered, so the payment page opened later finds the
        // payment already done.
        AppHost.backend.post("/_stub/tpay-paid", """{"paid":true}""")
        val code = account()["associate"].asJsonObject["load"].asJsonObject["otp"].asString
        // a wrong code is refused with the backend's message and the code screen stays for the right one
        field(activity, unnamed.R.id.otpInput).setText(if (code == "0000") "1111" else "0000")
        Screen.await { shows(activity, "The OTP is wrong.") }
        tap(activity, "OK")
        field(activity, unnamed.R.id.otpInput).setText(code)
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Started-for-result intents are drained until one targets TPayWebViewController. An empty
        // queue breaks out of the loop and the await tries again.
        Screen.await {
            while (request == null) {
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (next.intent.component?.className == TPayWebViewController::class.java.name) request = next
            }
            request != null
        }
        // Robolectric does not start the requested activity itself, so the page is built from the
        // captured intent.
        val page = Robolectric.buildActivity(TPayWebViewController::class.java, request!!.intent).setup().get()
        Screen.await { page.isFinishing }
        // Passes the page's result code and intent back to the associate activity, as the system
        // would on finish.
        shadowOf(activity).receiveResult(request!!.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        Screen.await { shows(activity, "TP1000") }
        Screen.show(activity, "associate-wallet-loaded")
        // 20000 plus the 5000 load gives 25000.
        assertEquals(25000, account()["associate"].asJsonObject["wallet"].asInt)
        // the receipt's button goes back to the dashboard, which shows the wallet loaded
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.btConfirm).performClick()
        Screen.await { shows(activity, "Sell top up") && shows(activity, "25,000") }
        // The receipt's "TP1000" must no longer be shown once its button has been pressed.
        assertFalse(shows(activity, "TP1000"))
    }
}
