package mm.cws.telenor.app.in_app_refer

import android.view.View
import android.webkit.WebView
import com.google.android.material.navigation.NavigationView
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ResourceIds

/** The drawer's Share page's terms link opens the referral terms: the backend's tnc of the page. */
@RunWith(RobolectricTestRunner::class)
class ReferralTermsTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    @Test
    fun theSharePagesTermsLinkShowsTheBackendsTerms() {
        AppHost.signIn(NUMBER)
        // Posted before the activity is built, so the settings it loads already turn the share
        // page on.
        AppHost.backend.post("/_stub/settings", """{"inAppPageShareEnable":1}""")
        val activity = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        Screen.settle(5000)
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu
            .performIdentifierAction(ResourceIds.menu_share_atom_store, 0)
        Screen.await { Screen.texts(activity.window.decorView).contains("Invite your friends") }

        Thread.sleep(1000) // the page drops a tap within a second (of the clock) of the last one
        activity.findViewById<View>(ResourceIds.tvTnC).performClick()
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.referralTncFragment }
        // Kept as a lambda because the WebView does not exist until the terms fragment inflates.
        // Until then it yields null, and Screen.await keeps retrying.
        val terms = { activity.findViewById<WebView>(ResourceIds.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        Screen.await { terms() == "Invites are sent by SMS; up to 5 numbers at once." }
        Screen.show(activity, "referral-terms")
    }
}
