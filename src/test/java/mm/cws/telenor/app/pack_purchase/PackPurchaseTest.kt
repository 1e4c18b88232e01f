/*
 * Buys packs through the dashboard host activity against the stub backend, then checks the balance
 * and packs the stub reports. Each test is signed in beforehand, posts its account (and, where
 * needed, dashboard settings) to the stub, and builds the activity into controller. Compose
 * content is driven through Ui, classic views through the local tap, and a clickable span inside
 * one text through tapSpan with synthetic touches. The @After step tears down whichever controller
 * the test built. Every successful purchase here takes a 5000 balance to 3500, while 1000 is too
 * little and leaves the balance unchanged.
 */
package mm.cws.telenor.app.pack_purchase

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.Shadows.shadowOf

/** Buying a pack with balance, from a tag page's pack card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PackPurchaseTest {
    /**
     * The signed-in number and the once-per-class host preparation every test needs.
     */
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Set by each test when it builds the activity. It is lateinit so closeScreen can tell whether
     * the test got that far.
     */
    private lateinit var controller: ActivityController<AtomDashboardHostActivity>
    /**
     * A getter rather than a stored copy, so each use reads AppHost.backend at that moment.
     */
    private val backend get() = AppHost.backend

    /**
     * Reads the account back from the stub, so assertions check what the purchase changed on the
     * backend.
     */
    private fun account(): JsonObject = Gson().fromJson(backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)

    @Before
    fun signedIn() {
        // Runs before every test, so each one starts signed in as NUMBER.
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() {
        // Skips teardown for tests that failed before building the activity. runCatching keeps a
        // teardown error from replacing the test's own failure.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    /** Signed in with [balance], opens the data tag page and taps the first pack's Buy. */
    private fun buyFirstDataPack(balance: Int): AtomDashboardHostActivity {
        // Account and dashboard cards are posted before the activity is built, so its first load
        // sees them. The Pack deals card leads to the data tab.
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":$balance}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Pack deals","shop-tag?tab=data"],["Top up","topup"]]}""")
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        // the phone's accelerometer, which shake-and-win listens to
        shadowOf(sensors(activity)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        Screen.await { Ui.hasText(activity, "Pack deals") }
        Ui.click(activity, "Pack deals")
        // Calls Screen.shoot on each polling round while the tag page loads, until the pack card's
        // title shows.
        Screen.await { Screen.shoot(activity, "pack-buy"); Ui.hasText(activity, "1 GB Data") }
        Ui.click(activity, "Buy")
        Screen.await { Ui.hasText(activity, "Checkout") }
        Screen.show(activity, "pack-buy-confirm")
        Ui.click(activity, "Checkout")
        // Returns right after Checkout without waiting, so each caller awaits its own outcome: the
        // shake prompt or the low-balance offer.
        return activity
    }

    /** Buy, then Checkout: the backend lowers the balance and adds the pack; the shake-and-win prompt follows. */
    @Test
    fun buyingAPackLowersTheBalanceAndAddsThePack() {
        // 5000 minus the pack's price leaves 3500 in the stub, so the asserted price is 1500.
        val activity = buyFirstDataPack(5000)
        // Looks in the top view, since the prompt shows above the dashboard.
        Screen.await { "Shake and win" in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "pack-buy-shake")
        val acct = account()
        assertEquals(3500.0, acct["balance"].asDouble, 0.1)
        assertTrue(acct["packs"].asJsonArray.any { it.asJsonObject["offerId"].asString == "DATA1GB7D" })
    }

    /** A pack card's tap opens the pack's details (the backend's); their Buy buys it. */
    @Test
    fun aPackCardOpensItsDetailsWhoseBuyBuysThePack() {
        // Same setup as buyFirstDataPack without the accelerometer, since this test never shakes.
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":5000}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Pack deals","shop-tag?tab=data"],["Top up","topup"]]}""")
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        Screen.await { Ui.hasText(activity, "Pack deals") }
        Ui.click(activity, "Pack deals")
        Screen.await { Screen.shoot(activity, "pack-details"); Ui.hasText(activity, "1 GB Data") }
        Ui.click(activity, "1 GB Data")
        Screen.await { Ui.hasText(activity, "1 GB Data for 7 days") }
        Screen.show(activity, "pack-details")
        assertTrue(Ui.hasText(activity, "(Validity)"))
        Ui.click(activity, "Buy")
        Screen.await { Ui.hasText(activity, "Checkout") }
        Ui.click(activity, "Checkout")
        Screen.await { "Shake and win" in Screen.texts(Screen.topView(activity)) }
        assertEquals(3500.0, account()["balance"].asDouble, 0.1)
    }

    /**
     * The system sensor service cast to SensorManager, whose shadow both adds sensors and feeds
     * their events.
     */
    private fun sensors(activity: AtomDashboardHostActivity) =
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** The phone shaken (the accelerometer's readings): the backend's prize shows. */
    @Test
    fun shakingThePhoneShowsTheBackendsPrize() {
        val activity = buyFirstDataPack(5000)
        Screen.await { "Shake and win" in Screen.texts(Screen.topView(activity)) }
        // Finds the accelerometer that buyFirstDataPack added to the sensor manager.
        val accelerometer = sensors(activity).getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Twelve readings of 20 on each axis, timestamped i × 40,000,000 ns: 40 ms apart, from 0
        // to 440 ms, standing for a shake.
        for (i in 0 until 12) {
            shadowOf(sensors(activity)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(floatArrayOf(20f, 20f, 20f)).setTimestamp(i * 40_000_000L).build()
            )
        }
        Screen.await { "You won!" in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "pack-buy-shake-prize")
        // The prize shows up as an added pack whose offer id starts with SHAKE.
        val packs = account()["packs"].asJsonArray.map { it.asJsonObject["offerId"].asString }
        assertTrue(packs.any { it.startsWith("SHAKE") })
    }

    /** A pack bought earlier is bought again from the usage history's "Your packs". */
    @Test
    fun aPackBoughtEarlierIsBoughtAgainFromYourPacks() {
        // One hour before now, in epoch seconds, which is the unit the stub's purchase records
        // use.
        val at = System.currentTimeMillis() / 1000 - 3600
        // Read before the account is replaced, so the seeded purchase goes to the number the stub
        // already holds.
        val own = account()["msisdn"].asString
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":5000,
            "purchases":[{"requestId":1,"offerId":"DATA1GB7D","to":"$own","at":$at,"shaken":true}]}""")
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        Screen.await { Ui.hasText(activity, "Usage") }
        Ui.click(activity, "Usage")
        // The Usage page is searched through the activity's view tree, and its entries are tapped
        // with the local tap.
        Screen.await { "Your packs" in Screen.texts(activity.window.decorView) }
        tap(activity.window.decorView, "Your packs")
        Screen.await { "1 GB Data" in Screen.texts(activity.window.decorView) }
        Screen.show(activity, "pack-buy-again-history")
        tap(activity.window.decorView, "Buy again")
        Screen.await { Ui.hasText(activity, "Checkout") }
        Ui.click(activity, "Checkout")
        Screen.await { "Shake and win" in Screen.texts(Screen.topView(activity)) }
        val acct = account()
        assertEquals(3500.0, acct["balance"].asDouble, 0.1)
        // Two purchases of the same offer: the seeded one and the new one.
        assertEquals(2, acct["purchases"].asJsonArray.count { it.asJsonObject["offerId"].asString == "DATA1GB7D" })
    }

    /** The home's "Buy again" card (a pack is active) opens the history, whose pack is bought again. */
    @Test
    fun theHomesBuyAgainCardBuysAPackAgain() {
        val at = System.currentTimeMillis() / 1000 - 3600
        // The seeded active pack is what the home needs to show its buy-again card, and the seeded
        // purchase fills the history.
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":5000,
            "packs":[{"offerId":"DATA1GB7D","title":"1 GB Data","type":"data","total":1024}],
            "purchases":[{"requestId":1,"offerId":"DATA1GB7D","to":"${account()["msisdn"].asString}","at":$at,"shaken":true}]}""")
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        Screen.await { Ui.hasText(activity, "Your favourite packs are here") }
        Screen.show(activity, "pack-buy-again-home")
        // The card's link is a span inside a single Compose text, so it is tapped by position
        // instead of by node.
        tapSpan(activity, "Your favourite packs are here")
        Screen.await { "Your packs" in Screen.texts(activity.window.decorView) }
        tap(activity.window.decorView, "Your packs")
        Screen.await { "1 GB Data" in Screen.texts(activity.window.decorView) }
        tap(activity.window.decorView, "Buy again")
        Screen.await { Ui.hasText(activity, "Checkout") }
        Ui.click(activity, "Checkout")
        Screen.await { "Shake and win" in Screen.texts(Screen.topView(activity)) }
        val acct = account()
        assertEquals(3500.0, acct["balance"].asDouble, 0.1)
        // The seeded pack and the bought one are both listed, so the stub keeps one pack entry per
        // purchase.
        assertEquals(2, acct["packs"].asJsonArray.count { it.asJsonObject["offerId"].asString == "DATA1GB7D" })
    }

    /** Taps, as a finger does, the end of the Compose text that starts with [text] (a clickable span there). */
    private fun tapSpan(activity: AtomDashboardHostActivity, text: String) {
        // Depth-first search for the first semantics node with a text starting with text, checking
        // each node before its children.
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(text) } == true }
                ?: n.children.firstNotNullOfOrNull(::find)
        // Collects every Compose root in the view tree, since each root has its own semantics tree
        // to search.
        fun roots(v: View): List<View> = (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        // Takes the first root whose tree holds a match. The root is kept alongside the node
        // because it receives the touch events.
        val (root, node) = roots(activity.window.decorView).firstNotNullOf { r ->
            find((r as RootForTest).semanticsOwner.unmergedRootSemanticsNode)?.let { r to it }
        }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's text layout, read as layouts[0] below.
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // Boxes the second-to-last character, so the touch lands at the text's end where the span
        // sits. For a 30-character text that is index 28.
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.length - 2)
        // The box is relative to the text, so the node's position in its root is added to get root
        // coordinates for the touch.
        val x = node.positionInRoot.x + box.center.x
        val y = node.positionInRoot.y + box.center.y
        // Down and up share one down time and are 50 ms apart, making a short tap rather than a
        // long press.
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        Screen.settle(2000)
    }

    /** Taps the view that shows [text], or the nearest clickable one around it. */
    private fun tap(root: View, text: String) {
        // Looks at children from last to first, so the later child wins when two match. Any view
        // that is not VISIBLE is skipped with its whole subtree. Text matches ignore case.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString().equals(text, ignoreCase = true)) return v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Fails with a message naming the text when nothing matches.
        var view: View? = find(root) ?: error("no view shows \"$text\"")
        // Climbs to the nearest clickable ancestor. With none, the loop ends on null and !!
        // throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        Screen.settle(2000)
    }

    /** Too little balance: the code's low-balance offer, and nothing is bought. */
    @Test
    fun tooLittleBalanceShowsTheLowBalanceOffer() {
        // 1000 is below the 1500 price the other tests deduct, so checkout takes the low-balance
        // path.
        val activity = buyFirstDataPack(1000)
        Screen.await { Ui.hasText(activity, "Insufficient balance") }
        Screen.show(activity, "pack-buy-low-balance")
        // The stub's unchanged balance shows nothing was charged.
        assertEquals(1000.0, account()["balance"].asDouble, 0.1)
    }
}
