package mm.cws.telenor.app.mvp.view.shop

import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The pack shop, from the signed-in home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PacksTest {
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
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    /** The tag pages lay out their pager and grid when the window is drawn. */
    private fun drawn(activity: AtomDashboardHostActivity, text: String): Boolean {
        Screen.shoot(activity, "packs")
        return Ui.hasText(activity, text)
    }

    /** The home's "Pack deals" icon opens the tag pages; a tag's chips narrow its packs. */
    @Test
    fun aTagPageListsTheBackendsPacksAndItsChipsNarrowThem() {
        // the server's home icons: the first links the tag pages
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["Pack deals","shop-tag?tab=data"],["Top up","topup"]]}""")
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        Screen.await { Ui.hasText(activity, "Pack deals") }
        Ui.click(activity, "Pack deals")
        // the "All" tag (its chips Data, Voice, SMS) and the "Data" tag the link names
        Screen.await { drawn(activity, "1 GB Data") }
        Screen.show(activity, "packs-tag-data")
        assertTrue(Ui.hasText(activity, "5 GB Data"))
        assertFalse(Ui.hasText(activity, "100 Minutes"))
        Ui.click(activity, "All")
        Screen.await { drawn(activity, "Voice") }
        Ui.click(activity, "Voice")
        Screen.await { drawn(activity, "100 Minutes") }
        Screen.show(activity, "packs-tag-all-voice")
        assertFalse(Ui.hasText(activity, "1 GB Data"))
    }
}
