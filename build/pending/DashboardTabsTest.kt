package mm.cws.telenor.app.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.mvp.model.jwt.Attribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ResourceIds
import unnamed.SessionManager2

/**
 * The dashboard's card tabs: Special and Offers4U show the card groups the backend holds for their
 * page (GET v1/{lang}/cards?page=), and a tapped card opens what it links.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class DashboardTabsTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    /** Signs the number in on the backend and stores what the app's sign-in stores. */
    private fun signIn(msisdn: String) {
        backend.post("/api/v1/en/local-auth/send-otp", """{"msisdn":"$msisdn"}""")
        val otp = Gson().fromJson(backend.get("/_stub/otp?msisdn=$msisdn"), JsonObject::class.java)
        val verified = backend.post(
            "/api/v1/en/local-auth/verify-otp",
            """{"msisdn":"$msisdn","otp":"${otp["otp"].asString}","code":"${otp["code"].asString}"}"""
        )
        val attribute = Gson().fromJson(
            Gson().fromJson(verified, JsonObject::class.java).getAsJsonObject("data").getAsJsonObject("attribute"),
            Attribute::class.java
        )
        SessionManager2.getDataManager().setLanguage("en")
        SessionManager2.getDataManager().setLang("en")
        SessionManager2.saveRefreshedToken2(attribute)
        SessionManager2.saveLoginAttribute(attribute)
    }

    @Before
    fun signedIn() {
        SessionManager2.endSwitchAccount()
        backend.post("/_stub/reset", "{}")
        backend.post("/_stub/account", """{"msisdn":"$NUMBER"}""")
        signIn(NUMBER)
    }

    private fun page(page: String, title: String, vararg cards: Pair<String, String>) = backend.post(
        "/_stub/cards",
        Gson().toJson(mapOf("page" to page, "groups" to listOf(mapOf("title" to title, "type" to "icon",
            "cards" to cards.map { listOf(it.first, it.second) }))))
    )

    /** Opens the dashboard, taps the tab and waits until [expected] shows. */
    private fun openTab(tab: Int, expected: String): AtomDashboardHostActivity {
        val activity = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        Screen.settle(3000)
        activity.findViewById<View>(tab).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (expected !in texts(activity) && System.currentTimeMillis() < deadline) Screen.settle(500)
        return activity
    }

    private fun texts(activity: Activity) = Screen.texts(Screen.topView(activity))

    @Test
    fun theSpecialTabShowsItsCardsAndATappedCardOpensItsLink() {
        page("special", "Special deals", "Weekend bonus" to "https://www.example.com/weekend-bonus")
        val activity = openTab(ResourceIds.specialFragment, "Weekend bonus")
        Screen.show(activity, "dashboard-special")
        assertTrue(texts(activity).toString(), "Special deals" in texts(activity))
        val card = Screen.topView(activity).findViewsWithText("Weekend bonus")
        (card.parent as View).performClick()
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
        page("lifestyle", "Healthy living", "Telemedicine" to "https://portal.example/telemedicine")
        val activity = openTab(ResourceIds.specialFragment, "Lifestyle")
        (Screen.topView(activity).findViewsWithText("Lifestyle").parent as View).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Telemedicine" !in texts(activity) && System.currentTimeMillis() < deadline) Screen.settle(500)
        Screen.show(activity, "dashboard-lifestyle")
        assertEquals(ResourceIds.lifestyleFragment, activity.navController.currentDestination?.id)
        assertTrue(texts(activity).toString(), "Telemedicine" in texts(activity))
    }

    private fun View.findViewsWithText(text: String): TextView {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it is TextView && it.isShown } as TextView
    }
}
