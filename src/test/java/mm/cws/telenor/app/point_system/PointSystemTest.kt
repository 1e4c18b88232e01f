package mm.cws.telenor.app.point_system

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.login.Ui
import android.view.View
import android.widget.TextView
import mm.cws.telenor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A home card's loyalty link opens PointSystemActivity, whose dashboard shows the
 * backend's points; buying a points pack there lowers them. A reward on the dashboard opens
 * its redeem page; redeeming lowers the points and shows the coupon the backend issued. The
 * dashboard's check-in card opens the claim list; a claim raises the points. The dashboard's
 * partner shops card opens the shop locator with the backend's shops. The dashboard's Transfer
 * shortcut opens the transfer form; a number and an amount ask the backend for a code; a wrong code
 * shows the backend's message, the right one moves the points to the other number.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PointSystemTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    @After
    fun closeScreens() = PointsApp.launched.close()

    private val backend get() = AppHost.backend

    private fun points(): Double = Gson().fromJson(backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
        .get("points").asDouble

    @Test
    fun theDashboardShowsTheBackendsPointsAndAPointsPackLowersThem() {
        val points = openPoints(1200.0)
        Screen.await { Ui.hasText(points, "1,200") }
        Screen.show(points, "points-dashboard")

        Ui.click(points, "Buy now") // the pack's button on the dashboard
        Screen.await { Ui.hasText(points, "CONFIRM PURCHASE") }
        Screen.show(points, "points-pack-confirm")
        // the confirmation dialog's button (the dialog's nodes come after the activity's)
        Ui.nodes(points).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Buy now" } == true }
            .let { var n: SemanticsNode? = it; while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent; n }
            .config[SemanticsActions.OnClick].action!!()
        Screen.await { points() == 700.0 }
        assertEquals(700.0, points(), 0.0)
    }

    /** Signs in with [points] on the account and opens the points dashboard from the home's loyalty card. */
    private fun openPoints(points: Double): PointSystemActivity {
        return PointsApp.open(""""points":$points,"balance":5000""")
    }

    @Test
    fun aRewardRedeemedLowersThePointsAndShowsTheBackendsCoupon() {
        val points = openPoints(1200.0)
        Screen.await { Ui.hasText(points, "500 MB Data") }
        Ui.click(points, "500 MB Data") // the ATOM reward on the dashboard
        Screen.await { points.findViewById<View>(R.id.btnRedeem)?.isEnabled == true }
        Screen.show(points, "points-redeem")
        points.findViewById<View>(R.id.btnRedeem).performClick()
        Screen.settle(500)
        Screen.topView(points).findViewById<View>(R.id.btnConfirm).performClick() // "300 points will be deducted"
        Screen.await { points() == 900.0 }
        Screen.await { Screen.topView(points).findViewById<TextView>(R.id.tvMessage)?.text?.contains("is yours") == true }
        Screen.show(points, "points-redeem-success")
        Thread.sleep(1000) // the page drops a step within a second (of the clock) of the last tap
        Screen.topView(points).findViewById<View>(R.id.btnConfirm).performClick() // the success dialog's OK
        val coupon = Gson().fromJson(backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
            .getAsJsonArray("coupons").last().asJsonObject.get("couponCode").asString
        Screen.await { points.findViewById<TextView>(R.id.tvCouponCode)?.text?.toString() == coupon }
        Screen.show(points, "points-redeem-coupon")
    }

    @Test
    fun tooFewPointsLeaveTheRedeemButtonOffAndOfferMorePoints() {
        val points = openPoints(100.0)
        Screen.await { Ui.hasText(points, "500 MB Data") }
        Ui.click(points, "500 MB Data")
        Screen.await { points.findViewById<View>(R.id.tvGetMorePoint)?.visibility == View.VISIBLE }
        assertFalse(points.findViewById<View>(R.id.btnRedeem).isEnabled)
        assertEquals("Get more points", points.findViewById<TextView>(R.id.tvGetMorePoint).text.toString())
        assertEquals(100.0, points(), 0.0)
    }

    /** Taps the dashboard's [card] and follows its link until the screen shows [shown]. */
    private fun openCard(points: PointSystemActivity, card: String, shown: String): android.app.Activity {
        Screen.await { Screen.texts(points.window.decorView).contains(card) }
        PointsApp.tap(points.window.decorView, card) // the dashboard's card
        // its link goes out as a tapped link does, to the activity whose intent filter takes it (the
        // splash, which keeps it); the dashboard follows it into the points activity's destination
        val link = org.robolectric.Shadows.shadowOf(points.application).nextStartedActivity
        val target = points.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        var screen: android.app.Activity = PointsApp.launched.start(Class.forName(target).asSubclass(android.app.Activity::class.java), link)
        Screen.await {
            Screen.follow(screen, PointsApp.launched).let { screen = it }
            Ui.hasText(screen, shown)
        }
        assertTrue(screen is PointSystemActivity)
        return screen
    }

    @Test
    fun theCheckInCardOpensTheClaimListAndAClaimRaisesThePoints() {
        val screen = openCard(openPoints(1200.0), "Daily check-in", "Top-up bonus")
        Screen.show(screen, "points-claim-list")
        Ui.click(screen, "Check-in") // the item's claim button
        Screen.await { points() == 1250.0 }
        Screen.settle(1000)
        Screen.show(screen, "points-claimed")
    }

    @Test
    fun thePartnerShopsCardOpensTheShopLocatorWithTheBackendsShops() {
        val points = openPoints(1200.0)
        org.robolectric.Shadows.shadowOf(points.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = openCard(points, "Partner shops", "ATOM Store Junction City") // the first shop of the first township
        assertTrue(Ui.hasText(screen, "KAMAYUT"))
        Screen.show(screen, "points-partner-shops")
    }

    private fun points(msisdn: String): Double = Gson().fromJson(backend.get("/_stub/account?msisdn=$msisdn"), JsonObject::class.java)
        .get("points").asDouble

    /** Types [value] into the [index]th text field on screen, as typing does. */
    private fun type(screen: android.app.Activity, index: Int, value: String) =
        Ui.nodes(screen).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(value))

    /**
     * Runs the main looper's tasks one by one until [condition] holds (a running Compose animation
     * keeps the transfer screens' looper from ever idling, which Screen.await waits for).
     */
    private fun pump(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (!condition()) {
            if (System.nanoTime() > end) throw AssertionError("not reached within $timeoutMs ms")
            repeat(200) { org.robolectric.shadows.ShadowLooper.runMainLooperOneTask() }
            Thread.sleep(20)
        }
    }

    @Test
    fun theTransferShortcutSendsPointsToAnotherNumberOnceTheCodeIsRight() {
        val other = "09791234568"
        val before = points(other)
        val points = openPoints(1200.0)
        Screen.await { Ui.hasText(points, "Transfer") }
        PointsApp.tapShortcut(points, "Transfer")
        pump { Ui.hasText(points, "Phone number or choose a contact") }
        type(points, 0, other)
        type(points, 1, "100")
        pump { Ui.hasText(points, "Your receipt") }
        Screen.show(points, "points-transfer")
        Thread.sleep(1000) // the screen drops a step within a second (of the clock) of the last tap
        Ui.click(points, "TRANSFER")
        pump { Ui.hasText(points, "Verifying your number") }
        Screen.show(points, "points-transfer-code")

        val otp = Gson().fromJson(backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        type(points, 0, otp.map { '0' + (it - '0' + 1) % 10 }.joinToString("")) // a wrong code
        pump { Screen.texts(Screen.topView(points)).contains("The code is not correct.") }
        assertEquals(1200.0, points(), 0.0)
        type(points, 0, otp)
        pump { points() == 1100.0 }
        assertEquals(before + 100, points(other), 0.0)
        pump { Screen.texts(Screen.topView(points)).any { "points sent to" in it } }
        Screen.show(points, "points-transfer-done")
    }
}
