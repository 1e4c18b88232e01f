/*
 * Each test builds the dashboard directly with Robolectric's ActivityController, and the After
 * hook pauses, stops and destroys it. The Before hook signs in as NUMBER and creates OTHER as a
 * second stub account, the one that receives the amount. Transfers are confirmed with the code the
 * backend generated for the signed-in number, typed into four boxes, and the results are read from
 * both accounts' stub records.
 */
package mm.cws.telenor.app.mvp.view.home

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.com.atom.store.R
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * Balance transfer and data share: the screens send the amount, the one-time code the
 * backend sent confirms it, and the backend moves the amount from the signed-in number to the other.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TransfersTest {
    companion object {
        const val NUMBER = "09791234567"
        const val OTHER = "09791111111"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * lateinit because dashboard() assigns it; closeScreen checks isInitialized so a test that
     * failed before launching does not throw again in teardown.
     */
    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
        AppHost.backend.post("/_stub/account", """{"msisdn":"$OTHER"}""")
    }

    @After
    fun closeScreen() {
        // runCatching keeps a failing lifecycle step from hiding the test's own result.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    /**
     * Parses the stub account as JSON; callers read "balance" and "data" from it as doubles.
     */
    private fun account(number: String) =
        Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$number"), JsonObject::class.java)

    private fun dashboard(): AtomDashboardHostActivity {
        // setup() runs create, start and resume, so the returned activity is already resumed.
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        return controller.get()
    }

    private fun AtomDashboardHostActivity.field(id: Int) = findViewById<EditText>(id)

    /** Types the code the backend sent to the signed-in number into the four code fields. */
    private fun AtomDashboardHostActivity.enterCode() {
        Screen.await { findViewById<View>(R.id.otpDigit1) != null }
        // The code is the one stored for NUMBER, the sender. It needs at least four characters,
        // one per box, or otp[i] throws.
        val otp = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        listOf(R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4)
            .forEachIndexed { i, id ->
                // a tap on a box focuses it (Robolectric's activity reports the focus it is given)
                field(id).apply { requestFocus(); shadowOf(this@enterCode).setCurrentFocus(this); setText(otp[i].toString()) }
            }
    }

    /** Taps the clickable node around the text that is exactly [text]. */
    private fun clickExactly(activity: AtomDashboardHostActivity, text: String) {
        // Unlike Ui.click, which matches a substring, this needs the node's joined text to equal
        // text exactly, so longer labels that contain it are skipped; first() throws when no node
        // matches.
        var node: SemanticsNode? = Ui.nodes(activity).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text
        }
        // Climbs to the nearest node with a click action; with none, node ends null and the !!
        // below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    /** The transfer screen as the top-up screen's "Balance transfer" opens it (its graph destination). */
    private fun AtomDashboardHostActivity.openBalanceTransfer() {
        // Navigates only once the dashboard is the current destination, then goes straight to the
        // transfer destination by its id.
        Screen.await { navController.currentDestination?.id == ResourceIds.dashboardFragment }
        navController.navigate(ResourceIds.balanceTransferFragment)
        Screen.await { findViewById<View>(R.id.etPhoneNumber) != null }
    }

    @Test
    fun aBalanceTransferMovesTheAmountToTheOtherNumber() {
        val activity = dashboard()
        activity.openBalanceTransfer()
        // the screen asks the host to hide the bottom bar
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(R.id.btm_nav_view).visibility)
        activity.field(R.id.etPhoneNumber).setText(OTHER)
        activity.field(R.id.etAmount).setText("1000")
        // The button is awaited enabled after both fields are filled, and a short settle follows
        // before the tap.
        Screen.await { activity.findViewById<View>(R.id.btnTransfer).isEnabled }
        Screen.settle(500)
        activity.findViewById<View>(R.id.btnTransfer).performClick()
        activity.enterCode()
        Screen.await { "Transfer successful" in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "balance-transfer-done")
        // OTHER ends at 6000, 1000 above the 5000 that the low-balance test finds untouched. The
        // sender only has to end below 4000, so any deduction above the 1000 sent passes.
        assertEquals(6000.0, account(OTHER)["balance"].asDouble, 0.01)
        assertTrue(account(NUMBER)["balance"].asDouble < 4000.0)
    }

    @Test
    fun anAmountOverTheBalanceShowsTheLowBalancePopupAndSendsNothing() {
        val activity = dashboard()
        activity.openBalanceTransfer()
        activity.field(R.id.etPhoneNumber).setText(OTHER)
        // 9000 is more than the 5000 the sender holds, as the unchanged balance asserted below
        // shows.
        activity.field(R.id.etAmount).setText("9000")
        Screen.await { activity.findViewById<View>(R.id.btnTransfer).isEnabled }
        Screen.settle(500)
        activity.findViewById<View>(R.id.btnTransfer).performClick()
        Screen.await { Ui.hasText(activity, "Insufficient balance") }
        assertEquals(5000.0, account(NUMBER)["balance"].asDouble, 0.01)
    }

    @Test
    fun aMalformedNumberKeepsTheTransferButtonOff() {
        val activity = dashboard()
        activity.openBalanceTransfer()
        // Seven digits: after a one-second settle the button must still be off.
        activity.field(R.id.etPhoneNumber).setText("0912345")
        activity.field(R.id.etAmount).setText("1000")
        Screen.settle(1000)
        assertTrue(!activity.findViewById<View>(R.id.btnTransfer).isEnabled)
    }

    @Test
    fun aDataShareFromTheHomeHeaderMovesTheMegabytes() {
        val activity = dashboard()
        Screen.await { Ui.hasText(activity, "View balances") }
        Ui.click(activity, "View balances")
        Screen.settle(500)
        clickExactly(activity, "GB")  // the data balance card (2 GB)
        Screen.await { Ui.hasText(activity, "Data transfer") }
        Ui.click(activity, "Data transfer")
        Screen.await { activity.findViewById<View>(R.id.etUserNumber) != null }
        activity.field(R.id.etUserNumber).setText(OTHER)
        activity.field(R.id.etAmount).setText("100")
        Screen.settle(500)
        activity.findViewById<View>(R.id.btnTransferNow).performClick()
        activity.enterCode()
        Screen.await { "Transfer successful" in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "data-share-done")
        // 100 moves between accounts: OTHER goes from 2048 to 2148 and NUMBER from 2048 to 1948,
        // 2048 being the card's 2 GB.
        assertEquals(2148.0, account(OTHER)["data"].asDouble, 0.01)
        assertEquals(1948.0, account(NUMBER)["data"].asDouble, 0.01)
    }
}
