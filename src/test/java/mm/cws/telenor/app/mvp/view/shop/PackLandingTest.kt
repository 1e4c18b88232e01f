package mm.cws.telenor.app.mvp.view.shop

import android.view.View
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
import org.robolectric.shadows.ShadowChoreographer
import unnamed.ResourceIds

/** The dashboard's Packs tab: its category pages, Flexiplan and International among them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PackLandingTest {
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
        // Frames run only as the test's clock advances: the Flexiplan page's loading shimmer
        // animates every frame, which would otherwise keep the main looper from going idle.
        ShadowChoreographer.setPaused(true)
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    private fun texts(activity: AtomDashboardHostActivity) = Screen.texts(Screen.topView(activity))

    private fun drawn(activity: AtomDashboardHostActivity, text: String): Boolean {
        Screen.shoot(activity, "packs-tab")
        return texts(activity).any { text in it }
    }

    /** The Packs tab lists the backend's categories; Flexiplan builds its bundle, International its packs. */
    @Test
    fun thePacksTabShowsTheFlexiplanBundleAndTheInternationalPacks() {
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        Screen.await { activity.findViewById<View>(ResourceIds.packsFragment) != null }
        activity.findViewById<View>(ResourceIds.packsFragment).performClick()
        Screen.await { drawn(activity, "Flexiplan") }
        Ui.click(activity, "Flexiplan")
        // the backend's options as chips, and the default combination's price (1 GB, 100 Mins, 100 SMS, 7 days)
        Screen.await { drawn(activity, "100 mins") && drawn(activity, "Ks 2,160") }
        Screen.show(activity, "packs-flexiplan")
        assertTrue(texts(activity).containsAll(listOf("300 mins", "100 SMS", "30 days")))
        Ui.click(activity, "International")
        Screen.await { drawn(activity, "Roaming 1 GB") }
        Screen.show(activity, "packs-international")
        assertTrue(drawn(activity, "Singapore"))
    }

    /** A country on the International page opens its roaming packs; one bought with balance joins the account. */
    @Test
    fun aCountrysRoamingPackIsBoughtWithBalance() {
        AppHost.backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":8000}""")
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        Screen.await { activity.findViewById<View>(ResourceIds.packsFragment) != null }
        activity.findViewById<View>(ResourceIds.packsFragment).performClick()
        Screen.await { drawn(activity, "International") }
        Ui.click(activity, "International")
        Screen.await { drawn(activity, "Thailand") }
        Ui.click(activity, "Thailand")
        Screen.await { drawn(activity, "Roaming Packages") && drawn(activity, "Roaming 1 GB") }
        Screen.show(activity, "packs-international-country")
        Ui.click(activity, "Buy")
        Screen.await { Ui.hasText(activity, "Checkout") }
        Ui.click(activity, "Checkout")
        Screen.await {
            val acct = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
            acct["packs"].asJsonArray.any { it.asJsonObject["offerId"].asString == "ROAM1GB7D" }
        }
        val acct = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
        assertEquals(3000.0, acct["balance"].asDouble, 0.1)
    }
}
