package mm.cws.telenor.app.star

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.star.view.StarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Star rewards, reached by the link star-point that opens StarActivity: the
 * list holds the backend's rewards; a partner reward's details redeem it for the backend's coupon
 * code, and the backend spends the reward's points. The near-me tab: with the device's location on
 * and allowed, the partner offers of the backend's loyalty/offers whose location is within 100 m
 * show, and a tapped one opens its details; far from every partner, the code's "none near you" popup.
 * The page's status card shows the backend's tier and points and opens the star status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class StarTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val launched = Launched()

    @After
    fun closeScreens() = launched.close()

    /** The link tapped: the splash keeps it, the dashboard opens the activity it names. */
    private fun star() = launched.open("https://app.example/star-point") as StarActivity

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun shows(activity: Activity, text: String) = Screen.texts(Screen.topView(activity)).any { text == it }

    private fun tap(activity: Activity, text: String) {
        views(activity.window.decorView).first { it.isShown && it is TextView && text == it.text.toString() }.performClick()
        Screen.settle(1500)
    }

    private fun tapRow(activity: Activity, text: String) {
        var view = views(activity.window.decorView).first { it.isShown && it is TextView && text == it.text.toString() }
        while (view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        Screen.settle(1500)
    }

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(1500)
    }

    @Test
    fun aPartnerRewardIsRedeemedForTheBackendsCoupon() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val star = star()
        Screen.await { shows(star, "1 GB Data") && shows(star, "Mingalar Cinema") }
        Screen.show(star, "star-rewards")

        tapRow(star, "Mingalar Cinema")
        Screen.await { shows(star, "1 free ticket") && shows(star, "500 Points") }
        Screen.show(star, "star-reward-details")
        tap(star, "REDEEM")
        Screen.await { shows(star, "CONFIRM") }
        Screen.show(star, "star-redeem-confirm")
        confirmDialog()

        val account = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
        val coupon = account.getAsJsonArray("starCoupons")[0].asJsonObject["couponCode"].asString
        Screen.await { shows(star, coupon) }
        Screen.show(star, "star-coupon")
        assertEquals(700.0, account["points"].asDouble, 0.0)
    }

    /** Too few points for a reward: the details answer the code's sorry message and redeem nothing. */
    @Test
    fun tooFewPointsRedeemNothing() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","points":100}""")
        val star = star()
        Screen.await { shows(star, "1 GB Data") }
        tapRow(star, "1 GB Data")
        Screen.await { shows(star, "400 Points") }
        tap(star, "REDEEM")
        Screen.await { shows(star, "You do not have enough points for this offer.") }
        Screen.show(star, "star-redeem-too-few-points")
        val account = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
        assertEquals(100.0, account["points"].asDouble, 0.0)
    }

    /** The star page's status card shows the backend's tier and points; See all opens the star status with the tiers. */
    @Test
    fun theStatusCardOpensTheStarStatus() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","points":2500}""")
        val star = star()
        Screen.await { shows(star, "Silver Star") && shows(star, "2500 Points") }
        tap(star, "See all")
        Screen.await { shows(star, "Gold Star") && shows(star, "Platinum Star") }
        Screen.show(star, "star-status")
    }

    /** Signed in, the device at [lat],[lng]; the link star-point tapped, then the "Near me" tab. */
    private fun nearMe(lat: Double, lng: Double): StarActivity {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
        val star = star()
        Screen.await { shows(star, "1 GB Data") }
        // the tab's title is its custom view's text; the tab (its parent) takes the tap
        (views(star.window.decorView).first { it.isShown && it is TextView && it.text.toString() == "Near me" }.parent as View).performClick()
        Screen.settle(3000)
        return star
    }

    @Test
    fun theOfferNearTheDeviceShows() {
        // some 10 m from Cafe Yangon's shop; City Mart gives no location
        val star = nearMe(16.8237, 96.1295)
        Screen.await { shows(star, "Cafe Yangon") }
        Screen.show(star, "star-near-me")
        assertFalse(shows(star, "City Mart"))
        tapRow(star, "Cafe Yangon") // a tapped offer opens its details
        Screen.await { shows(star, "REDEEM") }
        Screen.show(star, "star-near-me-offer")
    }

    @Test
    fun farFromEveryPartnerTheCodesPopupShows() {
        val star = nearMe(16.7800, 96.1600)
        Screen.await { shows(star, "There are no partner offers near you.") }
        Screen.show(star, "star-near-me-none")
    }
}
