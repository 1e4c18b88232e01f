/*
 * Signs in as a postpaid NUMBER owing 25000 for last month and builds the dashboard with
 * ActivityController. It reaches the bill screens through new intents carrying bill links, or by
 * adding the pay-bill fragment over the content view. Views are found by the text they show
 * through tap, which clicks the nearest clickable ancestor and then settles. Results are checked
 * in the stub account, in the files written to the external cache and in the latest toast.
 */
package mm.cws.telenor.app.mvp.view.menu.bill

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.mvp.view.home.pay_bill.PayBillFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.AccountSessionManager

/**
 * Bills of a postpaid number: the bills link opens the last bill, its download row the
 * bill history, whose download writes the bill's PDF; a bill paid with its code lowers what is owed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class BillsTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @Before
    fun signedIn() {
        // The second argument is the account the stub holds: postpaid with 25000 owed, which the
        // bill screen shows as "25000.0 Ks" and owed() reads back.
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","payType":"postpaid","lastMonthBill":25000}""")
    }

    @After
    fun closeScreen() {
        // Guarded for tests that fail before launch; errors from the lifecycle calls are
        // swallowed.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    private fun launch(): AtomDashboardHostActivity {
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        Screen.settle(5000)
        return controller.get()
    }

    private fun texts(activity: AtomDashboardHostActivity) = Screen.texts(activity.window.decorView)

    /** Taps the view that shows [text], or the nearest clickable one around it. */
    private fun tap(activity: AtomDashboardHostActivity, text: String) {
        // Searches depth first and skips views that are not VISIBLE. Children are searched from
        // last to first, so when several views show the same text the one drawn on top wins; the
        // match is on the whole text.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(activity.window.decorView) ?: error("no view shows \"$text\"")
        // Climbs to the first ancestor with a click listener; with none, view ends null and the !!
        // below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // Every tap settles 2000 before returning, so callers check results right after it.
        Screen.settle(2000)
    }

    /**
     * Reads lastMonthBill from the raw JSON; the regex needs a space after the colon, and !!
     * throws when the field is absent.
     */
    private fun owed(): Double =
        Regex("\"lastMonthBill\": ([0-9.]+)").find(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"))!!.groupValues[1].toDouble()

    @Test
    fun billsAreListedAndADownloadWritesTheBill() {
        val activity = launch()
        // newIntent hands the bills link to the activity already running instead of starting
        // another one.
        controller.newIntent(Intent(activity, AtomDashboardHostActivity::class.java).setData(Uri.parse("https://app.example/bills")))
        Screen.await { "25000.0 Ks" in texts(activity) }
        tap(activity, "Download bill")
        Screen.await { "Due date: 15/" in texts(activity).joinToString() }
        Screen.show(activity, "bill-history")
        tap(activity, "Download")
        // single() fails if the cache holds no PDF or more than one, so the download must write
        // exactly one file.
        val pdf = activity.externalCacheDir!!.listFiles { f: File -> f.name.endsWith(".pdf") }!!.single()
        assertTrue(pdf.readText().startsWith("%PDF") && "Invoice INV" in pdf.readText())
        // the written bill is handed to a PDF viewer
        val viewer = generateSequence { shadowOf(activity.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        // Started activities are drained in order until one with ACTION_VIEW turns up; with none,
        // viewer is null and the type check fails.
        assertEquals("application/pdf", viewer?.type)
    }

    @Test
    fun aBillPaidWithItsCodeLowersWhatIsOwed() {
        val activity = launch()
        // the legacy menus open the pay-bill screen over the host with the balance they hold
        val args = android.os.Bundle().apply {
            // The fragment takes the home balance as Gson JSON under "homeBalance", read from the
            // session's data manager.
            putString("homeBalance", com.google.gson.Gson().toJson(AccountSessionManager.getDataManager().homeBalance))
        }
        // commitNow adds the fragment over android.R.id.content at once, before the views are
        // looked up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PayBillFragment.newInstance(args)).commitNow()
        Screen.settle(1000)
        val code = activity.findViewById<EditText>(mm.com.atom.store.R.id.etCode)
        // One 18-digit code is rejected and another accepted; after each tap the check is on the
        // latest toast.
        code.setText("999999999999999999")
        tap(activity, "Pay now")
        assertEquals("The bill payment code is not valid. Please check and try again.", ShadowToast.getTextOfLatestToast())
        code.setText("123456789012345678")
        tap(activity, "Pay now")
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        // 25000 owed minus the 10000 paid leaves 15000, and the history's total for the year shows
        // that 10,000.
        assertEquals(15000.0, owed(), 0.0)
        // the payment is in the bills' payment history, with this year's total
        controller.newIntent(Intent(activity, AtomDashboardHostActivity::class.java).setData(Uri.parse("https://app.example/bills/payment-history")))
        Screen.await { "10,000 Ks" in texts(activity) }
        Screen.show(activity, "payment-history")
    }
}
