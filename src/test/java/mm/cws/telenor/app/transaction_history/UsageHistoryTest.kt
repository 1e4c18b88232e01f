/*
 * Signs in a postpaid number with one VAS and pays a bill from a PayBillFragment added by hand
 * over the dashboard. It then checks that Usage lists the bill payment and that Unsubscribe
 * removes the VAS from the backend's account. The dashboard is built through an ActivityController
 * kept in a field, so the @After hook can tear it down. Taps go through the local tap helper,
 * which climbs to a clickable ancestor and then lets the main looper run.
 */
package mm.cws.telenor.app.transaction_history

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.view.home.pay_bill.PayBillFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.AccountSessionManager

/**
 * Usage history: after a bill is paid, the home's Usage service lists the payment in
 * the usage tab; the pack tab lists the number's VAS, which Unsubscribe ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class UsageHistoryTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Stays uninitialised if a test fails before building the activity, which is why closeScreen
     * checks isInitialized.
     */
    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @After
    fun closeScreen() {
        // runCatching keeps a failure during pause, stop or destroy from hiding the test's own
        // result.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    private fun texts(activity: AtomDashboardHostActivity) = Screen.texts(activity.window.decorView)

    /** Taps the view that shows [text], or the nearest clickable one around it. */
    private fun tap(root: View, text: String) {
        // Searches depth first from the last child to the first, so among several matches the one
        // drawn on top wins. Invisible views and their children are skipped, and the text match
        // ignores case.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString().equals(text, ignoreCase = true)) return v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(root) ?: error("no view shows \"$text\"")
        // Climbs the parents to the first clickable view; if none is clickable, view ends null and
        // the !! below throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        Screen.settle(2000)
    }

    @Test
    fun usageHistoryShowsWhatTheNumberDidAndAVasIsUnsubscribed() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","payType":"postpaid","lastMonthBill":25000,
            "vas":[{"offerId":"VASNEWS","title":"Daily news"}]}""")
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        Screen.settle(5000)
        val activity = controller.get()
        // a bill paid earlier in the run, on the pay-bill screen the legacy menus open
        val args = android.os.Bundle().apply {
            // The fragment takes the home balance as a Gson JSON string under homeBalance, read
            // from the session's data manager.
            putString("homeBalance", com.google.gson.Gson().toJson(AccountSessionManager.getDataManager().homeBalance))
        }
        val payBill = PayBillFragment.newInstance(args)
        // commitNow adds, and later removes, the fragment synchronously, so its view exists before
        // the code is typed and is gone before Usage is opened.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, payBill).commitNow()
        Screen.settle(1000)
        activity.findViewById<EditText>(mm.com.atom.store.R.id.etCode).setText("123456789012345678")
        tap(payBill.requireView(), "Pay now")
        activity.supportFragmentManager.beginTransaction().remove(payBill).commitNow()

        Ui.click(activity, "Usage")
        Screen.settle(2000)
        Screen.await { "Bill payment" in texts(activity) && "10000 Ks" in texts(activity) }
        Screen.show(activity, "usage-history")

        tap(activity.window.decorView, "Your packs")
        Screen.await { "Daily news" in texts(activity) }
        Screen.show(activity, "pack-history")
        tap(activity.window.decorView, "Unsubscribe")
        // The confirmation dialog is in the top window, so OK is searched for there rather than in
        // the activity's decor view.
        tap(Screen.topView(activity), "OK")
        Screen.await { "You have unsubscribed from Daily news." in Screen.texts(Screen.topView(activity)) }
        // The raw account JSON must no longer contain the VAS's offer id.
        assertFalse("VASNEWS" in AppHost.backend.get("/_stub/account?msisdn=$NUMBER"))
    }
}
