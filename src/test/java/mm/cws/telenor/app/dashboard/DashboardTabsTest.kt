/*
 * Under Robolectric with native graphics, seeds the backend's card groups for a page before the
 * dashboard starts. The test then taps a tab's bottom-bar item and waits for a card label to show.
 * Tapping a card checks either the ACTION_VIEW intent started for an outside link or the
 * navigation destination for a link that opens a screen in the app. Each test signs in first and
 * closes its dashboard afterwards through the shared Launched tracker.
 */
package mm.cws.telenor.app.dashboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ResourceIds

/**
 * The dashboard's card tabs: Special and Offers4U show the card groups the backend holds for their
 * page (GET v1/{lang}/cards?page=), and a tapped card opens what it links.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class DashboardTabsTest {
    companion object {
        /**
         * Number signed in before every test by signedIn.
         */
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Owns the dashboard each test starts, so closeScreen can end it.
     */
    private val launched = Launched()

    @Before
    fun signedIn() = AppHost.signIn(NUMBER)

    /** The test's dashboard ends (its EventBus subscription too); its last frames run. */
    @After
    fun closeScreen() = launched.close()

    /**
     * Posts one icon group for the page. For example, page("special", "Special deals", "Weekend
     * bonus" to url) sends {"page":"special","groups":[{"title":"Special
     * deals","type":"icon","cards":[["Weekend bonus",url]]}]}.
     */
    private fun page(page: String, title: String, vararg cards: Pair<String, String>) = AppHost.backend.post(
        "/_stub/cards",
        Gson().toJson(mapOf("page" to page, "groups" to listOf(mapOf("title" to title, "type" to "icon",
            "cards" to cards.map { listOf(it.first, it.second) }))))
    )

    /**
     * Reads the texts under Screen.topView rather than the activity's decor view.
     */
    private fun texts(activity: AtomDashboardHostActivity) = Screen.texts(Screen.topView(activity))

    /** Opens the dashboard, taps the tab and waits until [expected] shows. */
    private fun openTab(tab: Int, expected: String): AtomDashboardHostActivity {
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        // The tab's view may not exist right after start, so the test polls for it before
        // clicking.
        Screen.await { activity.findViewById<View>(tab) != null }
        activity.findViewById<View>(tab).performClick()
        Screen.await { expected in texts(activity) }
        return activity
    }

    /** Taps the card showing [text] (the card is its label's parent). */
    private fun tap(activity: AtomDashboardHostActivity, text: String) {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches text containing the argument, ignoring case. Only a shown
        // TextView is taken, and first throws if there is none.
        Screen.topView(activity).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        (found.first { it is TextView && it.isShown }.parent as View).performClick()
    }

    @Test
    fun theSpecialTabShowsItsCardsAndATappedCardOpensItsLink() {
        page("special", "Special deals", "Weekend bonus" to "https://www.example.com/weekend-bonus")
        val activity = openTab(ResourceIds.specialFragment, "Weekend bonus")
        Screen.show(activity, "dashboard-special")
        // The message shows every text on screen when the group title is missing.
        assertTrue(texts(activity).toString(), "Special deals" in texts(activity))
        tap(activity, "Weekend bonus")
        // Null when nothing was started; the safe calls below then fail the asserts instead of
        // throwing.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("https://www.example.com/weekend-bonus", started?.dataString)
    }

    @Test
    fun theOffers4UTabShowsItsOwnPagesCards() {
        page("offers4u", "Offers for you", "Night data" to "https://www.example.com/night-data")
        val activity = openTab(ResourceIds.offers4UFragment, "Night data")
        Screen.show(activity, "dashboard-offers4u")
        assertTrue(texts(activity).toString(), "Offers for you" in texts(activity))
    }

    @Test
    fun aCardLinkingInsideTheAppOpensThatScreen() {
        page("special", "Special deals", "Lifestyle" to "https://portal.example/lifestyle")
        // The Lifestyle screen's own page is seeded before launch, so its cards are there when the
        // card opens it.
        page("lifestyle", "Healthy living", "Telemedicine" to "https://portal.example/telemedicine")
        val activity = openTab(ResourceIds.specialFragment, "Lifestyle")
        tap(activity, "Lifestyle")
        Screen.await { "Telemedicine" in texts(activity) }
        Screen.show(activity, "dashboard-lifestyle")
        // The portal link must resolve to the in-app Lifestyle destination, not to an outside
        // intent.
        assertEquals(ResourceIds.lifestyleFragment, activity.navController.currentDestination?.id)
    }
}
