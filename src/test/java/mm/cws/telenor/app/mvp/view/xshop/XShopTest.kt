/*
 * Buys an X-Shop voucher from the dashboard with a one-time code, and checks the voucher's info
 * picture dialog across a re-creation. Both tests put an X-Shop card in the home's settings, then
 * open the shop and the voucher with tap, which clicks the nearest clickable ancestor of a shown
 * text. The buy test reads the balance and enters a wrong code with enterCode, expecting the error
 * dialog and no charge. It then clears the fields and enters the backend's code, expecting the
 * bought page and a 3,000 drop.
 */
package mm.cws.telenor.app.mvp.view.xshop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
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
import mm.cws.telenor.app.R
import unnamed.BannerDialog

/**
 * The home's X-Shop card opens the shop; a voucher's Buy places the order, Confirm sends the
 * one-time code; a wrong code shows the code's message, the right one buys the voucher and lowers
 * the backend's balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class XShopTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Holds the buy test's activity; the rotation test uses its own controller instead.
     */
    private val launched = Launched()

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() = launched.close()

    /**
     * The balance from the account JSON for 95 plus the number without its leading 0, here
     * 959791234567; the !! throws if the field is missing.
     */
    private fun balance(): Double =
        Regex("\"balance\": ([0-9.]+)").find(AppHost.backend.get("/_stub/account?msisdn=95${NUMBER.drop(1)}"))!!
            .groupValues[1].toDouble()

    private fun tap(root: View, text: String) {
        // Searches depth first, in child order, for the first shown TextView whose whole text
        // equals text.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = find(root) ?: error("no view shows \"$text\"")
        // Walks up the parents to the first view with a click listener, because the text itself
        // need not be the clickable view; if none has one, v ends null and the !! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun enterCode(activity: Activity, code: String) {
        listOf(R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4)
            .forEachIndexed { i, id ->
                val field = activity.findViewById<EditText>(id)!!
                shadowOf(activity).setCurrentFocus(field) // the field a user types into (Robolectric keeps no focus of its own)
                // Digit i of code, or empty when code is shorter, so an empty code clears all four
                // fields.
                field.setText(code.getOrNull(i)?.toString() ?: "")
                // Settles after each digit, so the screen reacts to one field before the next is
                // filled.
                Screen.settle(200)
            }
        Screen.settle(1000)
    }

    @Test
    fun voucherBoughtWithTheRightCodeLowersTheBalance() {
        // Each card is a title and a link; the X-Shop card is the one the test clicks.
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["X-Shop","xshop"],["Top up","topup"]]}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(activity, "X-Shop") }
        Ui.click(activity, "X-Shop")
        Screen.await { "Google Play voucher" in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "xshop-home")
        tap(Screen.topView(activity), "Google Play voucher")
        Screen.await { "Google Play 3,000 Ks" in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "xshop-voucher")
        val before = balance()
        tap(Screen.topView(activity), "Buy")
        Screen.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnConfirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        Screen.await { activity.findViewById<View>(R.id.otpDigit1)?.isShown == true }
        Screen.settle(1500) // the code step focuses its first field after a second
        // The backend returns the issued code as JSON, and Gson reads its otp field as a string.
        val otp = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString

        // Any code but the right one: 1111 when the code is 0000, else 0000.
        enterCode(activity, if (otp == "0000") "1111" else "0000")
        // The latest dialog after the wrong code is taken as the error, and its text is read from
        // its window's decor view.
        val wrong = ShadowDialog.getLatestDialog()
        assertTrue(Screen.texts(wrong.window!!.decorView).contains("The code is not correct."))
        wrong.dismiss()
        // A wrong code charges nothing.
        assertEquals(before, balance(), 0.01)

        // Empties the four fields first, so the right code is typed into empty fields.
        enterCode(activity, "")
        enterCode(activity, otp)
        Screen.await { activity.findViewById<View>(R.id.tvVoucherCode)?.isShown == true }
        Screen.show(activity, "xshop-bought")
        assertTrue(Screen.texts(Screen.topView(activity)).contains("You bought Google Play 3,000 Ks."))
        // The voucher's 3,000 price is taken from the balance, within 0.01.
        assertEquals(before - 3000.0, balance(), 0.01)
    }

    /** The voucher page's info picture stays open, with its picture, when the screen is re-created. */
    @Test
    fun theInfoPictureSurvivesARotation() {
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["X-Shop","xshop"],["Top up","topup"]]}""")
        // A controller of its own, so recreate can be called on it; it is destroyed in finally.
        val controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        try {
            Screen.await { Ui.hasText(controller.get(), "X-Shop") }
            Ui.click(controller.get(), "X-Shop")
            Screen.await { "Google Play voucher" in Screen.texts(Screen.topView(controller.get())) }
            tap(Screen.topView(controller.get()), "Google Play voucher")
            Screen.await { "Google Play 3,000 Ks" in Screen.texts(Screen.topView(controller.get())) }
            controller.get().findViewById<View>(R.id.ivInfo).performClick()
            Screen.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.imgInfo) != null }
            controller.recreate()
            Screen.settle(3000)
            // After recreate the newest dialog must be showing again and still hold imgInfo.
            Screen.await { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.imgInfo) != null } == true }
            Screen.show(controller.get(), "xshop-info-rotated")
        } finally {
            runCatching { controller.pause().stop().destroy() }
        }
    }
}
