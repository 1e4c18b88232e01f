package mm.cws.telenor.app.homepage.dashboard

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.MainScope
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.launchPopupRefresh

/**
 * The home's popups: a popup the backend holds for the number is drawn on the home after the
 * app's own ones, and the full popup reply is taken once a day (later loads that day keep only
 * the stored dynamic notification).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class DashboardPopupsTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    @Before
    fun signedIn() {
        AppHost.signIn(
            NUMBER,
            """{"msisdn":"$NUMBER","popups":{"advertisementPopup":{"image":{"2x":"http://127.0.0.1/img/ad.png"},
               "link":{"type":"in_app","url":"https://links.example/shop"},"countdown":null}}}"""
        )
    }

    /** The home's popup model, as hiltViewModel() gave it to the home's composition. */
    private fun popupModel(activity: FragmentActivity): DashboardPopupViewModel {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        val home = all(activity.supportFragmentManager.fragments).first { it is DashboardFragment }
        return ViewModelProvider(home)[DashboardPopupViewModel::class.java]
    }

    /** Closes the popups in turn, as their buttons do, and gives every popup that came up. */
    private fun closeAll(model: DashboardPopupViewModel, drawn: MutableList<Boolean> = mutableListOf()): List<DashboardPopupState> {
        val seen = mutableListOf<DashboardPopupState>()
        var left = 20
        while (left-- > 0) {
            val popup = model.popups.value ?: break
            seen += popup
            // the home draws the backend's advertisement in a dialog window
            if (popup is DashboardPopupState.AdvertisementPopupState) drawn += ShadowDialog.getLatestDialog()?.isShowing == true
            model.dismissPopup()
            Screen.settle(300)
        }
        return seen
    }

    @Test
    fun theBackendsPopupComesUpOnTheHomeOnlyOnceADay() {
        val activity = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        Screen.settle(5000)
        val model = popupModel(activity)
        val drawn = mutableListOf<Boolean>()
        val first = closeAll(model, drawn)
        assertTrue(first.toString(), first.any { it is DashboardPopupState.AdvertisementPopupState })
        assertEquals(listOf(true), drawn)
        // what a pull on the home runs: the popups are asked for again the same day
        launchPopupRefresh(MainScope(), null, model, mutableStateOf(false), true)
        Screen.settle(3000)
        val again = closeAll(model)
        // the backend's popup does not come up again that day
        assertFalse(again.toString(), again.any { it is DashboardPopupState.AdvertisementPopupState })
    }
}
