/*
 * Opens the dashboard's Special tab, clicks its Cashback special card, and checks the offer
 * sections by tab. The default tab shows both Top-up cashback and Data cashback. Choosing Top-up
 * leaves only Top-up cashback. Sign-in runs before the test and the launched screens close after
 * it.
 */
package mm.cws.telenor.app.homepage.cashbackSpecial

import android.view.View
import android.widget.TextView
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * The Special tab's "Cashback special" card opens the cashback offers, which show the
 * default tab's sections, and another tab shows only its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CashbackSpecialOfferTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val launched = Launched()

    @Before
    fun signedIn() = AppHost.signIn(NUMBER)

    @After
    fun closeScreen() = launched.close()

    @Test
    fun theOffersShowByTab() {
        // The stubbed special page holds one icon group with a single card, and that card's title
        // is the text searched for below.
        AppHost.backend.post("/_stub/cards", """{"page":"special","groups":[{"title":"Special deals","type":"icon",
            "cards":[["Cashback special","https://portal.example/cashback-special"]]}]}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        // The tab view is awaited because it may not exist right after start, and clicking it
        // switches to the Special tab.
        Screen.await { activity.findViewById<View>(ResourceIds.specialFragment) != null }
        activity.findViewById<View>(ResourceIds.specialFragment).performClick()
        val found = ArrayList<View>()
        Screen.await {
            // The list is cleared on each try because findViewsWithText adds to it, so views from
            // earlier tries would otherwise remain.
            found.clear()
            Screen.topView(activity).findViewsWithText(found, "Cashback special", View.FIND_VIEWS_WITH_TEXT)
            // Only a shown TextView counts, since a matching view may exist but not yet be
            // visible.
            found.any { it is TextView && it.isShown }
        }
        (found.first { it is TextView && it.isShown }.parent as View).performClick()
        // the offers' list composes its rows when the window is drawn: each look draws it
        val sees = { text: String -> Screen.shoot(activity, "cashback-special").let { Ui.hasText(activity, text) } }
        Screen.await { sees("Top-up cashback") }
        Screen.show(activity, "cashback-special")
        // The default tab shows both sections before any tab is chosen.
        assertTrue(sees("Data cashback"))
        Ui.click(activity, "Top-up")
        // After Top-up is chosen, the Data section must disappear while the Top-up section stays.
        Screen.await { !sees("Data cashback") }
        assertTrue(sees("Top-up cashback"))
    }
}
