package mm.cws.telenor.app.kyothone

import android.app.Activity
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * A low balance borrows Kyo Thone (emergency credit) from the top-up screen, once until
 * it is paid back, and from the low-balance dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class KyoThoneTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend
    private val launched = Launched()

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","balance":100}""")
    }

    @After
    fun closeScreen() = launched.close()

    private fun texts(activity: Activity) = Screen.texts(Screen.topView(activity))

    private fun account() = backend.get("/_stub/account?msisdn=$NUMBER")

    @Test
    fun aLowBalanceBorrowsOnceFromTheTopUpScreen() {
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { "100 Ks" in texts(activity) }
        Ui.click(activity, "Top up")
        Screen.await { Ui.hasText(activity, "Kyo Thone") }
        Ui.click(activity, "Kyo Thone")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.kyoThoneFragment && "550 Ks" in texts(activity) }
        Screen.show(activity, "kyothone-offer")
        Ui.click(activity, "Borrow")
        Screen.await { Ui.hasText(activity, "Kyo Thone successful") }
        assertTrue(account(), "\"balance\": 600.0" in account())
        // Okay leaves for the top-up screen that opened it, in the same app
        Ui.click(activity, "Okay")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.topUp }
        assertFalse(activity.isFinishing)
        // the home shows the balance with the credit borrowed
        activity.findViewById<android.view.View>(ResourceIds.dashboardFragment).performClick()
        Screen.await { "600 Ks" in texts(activity) }

        // still owed: a low balance again does not borrow a second time
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":100}""")
        activity.navController.navigate(ResourceIds.kyoThoneFragment)
        Screen.await { Ui.hasText(activity, "once until it is paid back") }
        Screen.show(activity, "kyothone-refused")
        assertTrue(account(), "\"balance\": 100" in account())
    }

    /** The low-balance dialog (a pack bought with too little balance) offers Kyo Thone, which borrows. */
    @Test
    fun theLowBalanceDialogOffersKyoThone() {
        backend.post("/_stub/settings", """{"dashboardCards":[["Pack deals","shop-tag?tab=data"],["Top up","topup"]]}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { "100 Ks" in texts(activity) && Ui.hasText(activity, "Pack deals") }
        Ui.click(activity, "Pack deals")
        // the pack list is lazy: its rows are composed by a layout pass, which drawing the screen runs
        Screen.await { Screen.shoot(activity, "kyothone-pack-deals"); Ui.hasText(activity, "500 MB Data") }
        Ui.click(activity, "Buy", after = "500 MB Data")
        Screen.await { Ui.hasText(activity, "Checkout") }
        Ui.click(activity, "Checkout")
        Screen.await { Ui.hasText(activity, "Insufficient balance") && Ui.hasText(activity, "Kyo Thone") }
        Screen.show(activity, "kyothone-low-balance")
        Ui.click(activity, "Kyo Thone")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.kyoThoneFragment && "550 Ks" in texts(activity) }
        val below = activity.navController.previousBackStackEntry!!.destination.id
        Ui.click(activity, "Borrow")
        Screen.await { Ui.hasText(activity, "Kyo Thone successful") }
        assertTrue(account(), "\"balance\": 600.0" in account())
        Ui.click(activity, "Okay")
        Screen.await { activity.navController.currentDestination?.id == below }
        assertFalse(activity.isFinishing)
        Screen.show(activity, "kyothone-okay-from-low-balance")
        // the pack is bought with the credit borrowed
        Ui.click(activity, "Checkout")
        Screen.await { "500 MB Data" in account() && "\"balance\": 300.0" in account() }
        Screen.show(activity, "kyothone-pack-bought")
    }
}
