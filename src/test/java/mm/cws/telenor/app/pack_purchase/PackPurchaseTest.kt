package mm.cws.telenor.app.pack_purchase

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

/** Buying a pack with balance (issue 12, job 21), from a tag page's pack card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PackPurchaseTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private lateinit var controller: ActivityController<AtomDashboardHostActivity>
    private val backend get() = AppHost.backend

    private fun account(): JsonObject = Gson().fromJson(backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    /** Signed in with [balance], opens the data tag page and taps the first pack's Buy. */
    private fun buyFirstDataPack(balance: Int): AtomDashboardHostActivity {
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":$balance}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Pack deals","shop-tag?tab=data"],["Top up","topup"]]}""")
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        Screen.await { Ui.hasText(activity, "Pack deals") }
        Ui.click(activity, "Pack deals")
        Screen.await { Screen.shoot(activity, "pack-buy"); Ui.hasText(activity, "1 GB Data") }
        Ui.click(activity, "Buy")
        Screen.await { Ui.hasText(activity, "Checkout") }
        Screen.show(activity, "pack-buy-confirm")
        Ui.click(activity, "Checkout")
        return activity
    }

    /** Job 21: Buy, then Checkout: the backend lowers the balance and adds the pack; the shake-and-win prompt follows. */
    @Test
    fun buyingAPackLowersTheBalanceAndAddsThePack() {
        val activity = buyFirstDataPack(5000)
        Screen.await { "Shake and win" in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "pack-buy-shake")
        val acct = account()
        assertEquals(3500.0, acct["balance"].asDouble, 0.1)
        assertTrue(acct["packs"].asJsonArray.any { it.asJsonObject["offerId"].asString == "DATA1GB7D" })
    }

    /** Too little balance: the code's low-balance offer, and nothing is bought. */
    @Test
    fun tooLittleBalanceShowsTheLowBalanceOffer() {
        val activity = buyFirstDataPack(1000)
        Screen.await { Ui.hasText(activity, "Insufficient balance") }
        Screen.show(activity, "pack-buy-low-balance")
        assertEquals(1000.0, account()["balance"].asDouble, 0.1)
    }
}
