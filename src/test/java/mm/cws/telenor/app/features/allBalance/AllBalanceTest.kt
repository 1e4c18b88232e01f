package mm.cws.telenor.app.features.allBalance

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's "All balance" shortcut opens the all-balance screen with the number's
 * main balance and packs from the backend; a special rate and then a VAS are unsubscribed through
 * the confirm dialog, and leave the screen and the backend's account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class AllBalanceTest {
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
    fun closeScreen() = launched.close()

    /**
     * Draws the window once: Compose lays out a changed list in its draw pass (it invalidates
     * rather than requesting a layout), which the host runs only when something draws.
     */
    private fun drawn(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun theBalancesShowAndAnUnsubscribedRateAndVasLeaveThemAndTheBackend() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","balance":3200,"data":2048,"dataTotal":2048,
            "packs":[{"offerId":"D7","title":"Weekly 2GB","type":"data","total":2048,"autoRenew":true}],
            "rateCutters":[{"offerId":"RC1","title":"Night rate"}],"vas":[{"offerId":"VAS1","title":"Horoscope"}]}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(activity, "All balance") }
        Ui.click(activity, "All balance")
        Screen.await { drawn(activity); Ui.hasText(activity, "Horoscope") }
        Screen.show(activity, "all-balance")
        assertTrue(Ui.hasText(activity, "3,200 Ks") && Ui.hasText(activity, "Night rate") && Ui.hasText(activity, "Auto renew"))

        for ((name, field) in listOf("Night rate" to "rateCutters", "Horoscope" to "vas")) {
            Ui.click(activity, "Unsubscribe")      // the first row's: the special rate, then the VAS
            Screen.await { Ui.hasText(activity, "Do you want to unsubscribe from $name?") }
            Ui.click(activity, "Okay")
            Screen.await { Ui.hasText(activity, "You have unsubscribed from $name.") }
            Ui.click(activity, "Okay")
            Screen.await { drawn(activity); !Ui.hasText(activity, name) }
            assertTrue(AppHost.backend.get("/_stub/account?msisdn=$NUMBER").contains(""""$field": []"""))
        }
        assertFalse(Ui.hasText(activity, "Value added services"))
        Screen.show(activity, "all-balance-unsubscribed")
    }

    @Test
    fun anOfferTheBackendNoLongerHoldsShowsItsErrorAndStays() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","rateCutters":[{"offerId":"RC1","title":"Night rate"}]}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(activity, "All balance") }
        Ui.click(activity, "All balance")
        Screen.await { drawn(activity); Ui.hasText(activity, "Night rate") }
        AppHost.backend.post("/_stub/account", """{"msisdn":"$NUMBER","rateCutters":[]}""")
        Ui.click(activity, "Unsubscribe")
        Screen.await { Ui.hasText(activity, "Do you want to unsubscribe from Night rate?") }
        Ui.click(activity, "Okay")
        Screen.await { Ui.hasText(activity, "You are not subscribed to this offer.") }
        Ui.click(activity, "Okay")
        Screen.settle(300)
        assertTrue(Ui.hasText(activity, "Night rate"))
    }
}
