/*
 * Drives the Flexiplan purchase through the dashboard activity and checks the backend's account
 * afterwards. Each test signs in with the choreographer paused, then calls openFlexiplan, which
 * builds the activity into the shared controller that closeScreen tears down. balance reads the
 * account's balance before and after: a buy or a gift must lower it by exactly the 2,160 price the
 * page shows, and a rejected code must leave it unchanged. A gift is checked by reading the
 * receiving number's account for the bundle.
 */
package mm.cws.telenor.app.mvp.view.shop.flexiplan

import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import unnamed.ResourceIds

/** The Flexiplan page's Buy (Gift) opens the purchase page, whose Buy charges the backend's balance (and gives the bundle to the number). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class FlexiplanBuyTest {
    companion object {
        const val NUMBER = "09791234568"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Set by openFlexiplan in each test; the isInitialized check in closeScreen covers a test that
     * fails before building it.
     */
    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @Before
    fun signedIn() {
        ShadowChoreographer.setPaused(true) // the Flexiplan page's shimmer animates every frame (PackLandingTest)
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() {
        // runCatching swallows an exception from any lifecycle step, so the settle after it still
        // runs.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    /**
     * Takes the first number after "balance": in the account JSON. The msisdn is put in
     * international form: 09791234568 drops its leading 0 to 9791234568 and becomes 959791234568.
     * The !! throws if the response has no balance field.
     */
    private fun balance(): Double =
        Regex("\"balance\": ([0-9.]+)").find(AppHost.backend.get("/_stub/account?msisdn=95${NUMBER.drop(1)}"))!!
            .groupValues[1].toDouble()

    /**
     * Re-read on each call, so the awaits below see the page as it changes.
     */
    private fun texts(activity: AtomDashboardHostActivity) = Screen.texts(Screen.topView(activity))

    /** From the home's Packs tab to the Flexiplan page, its price shown. */
    private fun openFlexiplan(): AtomDashboardHostActivity {
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        // The Packs tab view may not exist right after setup, so the click waits for it.
        Screen.await { activity.findViewById<View>(ResourceIds.packsFragment) != null }
        activity.findViewById<View>(ResourceIds.packsFragment).performClick()
        Screen.await { texts(activity).any { "Flexiplan" in it } }
        Ui.click(activity, "Flexiplan")
        // The 2,160 price showing is taken as the page having loaded, and the balance checks below
        // rely on that amount.
        Screen.await { texts(activity).any { "Ks 2,160" in it } }
        return activity
    }

    @Test
    fun buyingTheBundleLowersTheBalance() {
        val activity = openFlexiplan()
        val before = balance()
        // buyNowBtn is on the Flexiplan page; btnFlexiBuyNow is the purchase page's own button,
        // and its being shown marks that page as open.
        activity.findViewById<View>(mm.cws.telenor.app.R.id.buyNowBtn).performClick()
        Screen.await { activity.findViewById<View>(ResourceIds.btnFlexiBuyNow)?.isShown == true }
        Screen.show(activity, "flexiplan-details")
        // containsAll matches whole text entries: the price, the 5,000 figure and the bundle line
        // must each be one complete text on screen.
        assertTrue(texts(activity).containsAll(listOf("Ks 2,160", "Ks 5,000", "1GB|100 Min|100 SMS")))
        activity.findViewById<View>(ResourceIds.btnFlexiBuyNow).performClick()
        // Waits on the backend first and then on the screen, so the final assert does not race the
        // charge.
        Screen.await { balance() < before }
        Screen.await { texts(activity).containsAll(listOf("Purchase successful", "Your Flexiplan bundle is now active.")) }
        Screen.show(activity, "flexiplan-bought")
        // The 0.01 tolerance absorbs floating point error in the parsed balance.
        assertEquals(before - 2160.0, balance(), 0.01)
    }

    @Test
    fun giftingTheBundleChargesTheGiverAndGivesItToTheNumber() {
        val activity = openFlexiplan()
        val before = balance()
        // btnFlexiGift opens the same purchase page in its gift form, where etGiftNumber takes the
        // receiver.
        activity.findViewById<View>(mm.cws.telenor.app.R.id.btnFlexiGift).performClick()
        Screen.await { activity.findViewById<View>(ResourceIds.btnFlexiBuyNow)?.isShown == true }
        activity.findViewById<android.widget.EditText>(mm.cws.telenor.app.R.id.etGiftNumber).setText("09791234599")
        activity.findViewById<View>(ResourceIds.btnFlexiBuyNow).performClick()
        Screen.await { balance() < before }
        Screen.await { "Your Flexiplan bundle was sent to 09791234599." in texts(activity) }
        Screen.show(activity, "flexiplan-gifted")
        assertEquals(before - 2160.0, balance(), 0.01)
        // 959791234599 is the international form of 09791234599; the account JSON is also the
        // assert message, so a failure prints it.
        val given = AppHost.backend.get("/_stub/account?msisdn=959791234599")
        assertTrue(given, "Flexiplan data" in given)
    }

    @Test
    fun tickingGiftOnThePurchasePageGivesTheBundleToTheNumber() {
        val activity = openFlexiplan()
        activity.findViewById<View>(mm.cws.telenor.app.R.id.buyNowBtn).performClick()
        Screen.await { activity.findViewById<View>(ResourceIds.btnFlexiBuyNow)?.isShown == true }
        // Ticking cbGift on a page opened by Buy switches it to gifting before the number is
        // typed.
        activity.findViewById<View>(mm.cws.telenor.app.R.id.cbGift).performClick()
        activity.findViewById<android.widget.EditText>(mm.cws.telenor.app.R.id.etGiftNumber).setText("09791234599")
        activity.findViewById<View>(ResourceIds.btnFlexiBuyNow).performClick()
        Screen.await { "Your Flexiplan bundle was sent to 09791234599." in texts(activity) }
        assertTrue("Flexiplan data" in AppHost.backend.get("/_stub/account?msisdn=959791234599"))
    }

    @Test
    fun aPremiumAccountsGiftAsksForTheCodeAndAWrongCodeShowsItsMessage() {
        // The second argument is the account JSON used for sign-in, marking this number premium;
        // for such an account the gift asks for a one-time code.
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","premium":true}""")
        // the page's options are cached process-wide (FlexiplanCache): a new app fetches them anew
        mm.cws.telenor.app.mvp.model.flexiplan.FlexiplanCache.getInstance().clearCache()
        val activity = openFlexiplan()
        val before = balance()
        activity.findViewById<View>(mm.cws.telenor.app.R.id.btnFlexiGift).performClick()
        // Gifting now shows btnGetOtp and keeps the Buy button disabled at first.
        Screen.await { activity.findViewById<View>(ResourceIds.btnGetOtp)?.isShown == true }
        assertTrue(!activity.findViewById<View>(ResourceIds.btnFlexiBuyNow).isEnabled)
        activity.findViewById<android.widget.EditText>(mm.cws.telenor.app.R.id.etGiftNumber).setText("09791234599")
        activity.findViewById<View>(ResourceIds.btnGetOtp).performClick()
        Screen.await { activity.findViewById<View>(ResourceIds.viewOtpValidation)?.isShown == true }
        // Reads the four-digit code the backend issued to the signed-in number; the !! throws if
        // there is none.
        val code = Regex("\"otp\": \"(\\d{4})\"").find(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"))!!.groupValues[1]
        // Adds one to each digit, wrapping 9 to 0, so every digit differs: 1239 becomes 2340.
        val wrong = code.map { ((it - '0' + 1) % 10).toString() }
        listOf(ResourceIds.etOtp1, ResourceIds.etOtp2, ResourceIds.etOtp3, ResourceIds.etOtp4).zip(wrong)
            .forEach { (id, digit) -> activity.findViewById<android.widget.EditText>(id).apply { requestFocus(); shadowOf(activity).setCurrentFocus(this); setText(digit) } }
        activity.findViewById<View>(ResourceIds.btnFlexiBuyNow).performClick()
        Screen.await { Screen.texts(Screen.topView(activity)).any { "The code is not correct." in it } }
        Screen.settle(300)
        Screen.show(activity, "flexiplan-wrong-code")
        // A wrong code must charge nothing.
        assertEquals(before, balance(), 0.01)
    }
}
