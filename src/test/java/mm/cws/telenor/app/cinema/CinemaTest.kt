package mm.cws.telenor.app.cinema

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.cinema.view.CinemaActivity
import mm.cws.telenor.app.common.TmVideoPlayerView
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.FragmentVideoPlayer
import unnamed.getLastClickTime

/**
 * The cinema, reached by the link that opens CinemaActivity: the VOD providers'
 * tabs are the backend's, each provider's rows list the backend's titles (their view counts); a
 * title's details, its stream, its subscription; a series' episodes, a row's see more, live TV.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CinemaTest {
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
    fun closeScreens() = launched.close()

    /** The link tapped: the splash keeps it, the dashboard opens the activity it names. */
    private fun cinema() = launched.open("https://app.example/cinema") as CinemaActivity

    private fun shows(activity: Activity, text: String) = Screen.texts(activity.window.decorView).any { text == it }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun tapTab(activity: Activity, text: String) {
        var view: View? = views(activity.window.decorView).first { it.isShown && it is TextView && text == it.text.toString() }
        while (view != null && view !is TabLayout.TabView) view = view.parent as? View
        view!!.performClick()
        Screen.settle(1500)
    }

    /** Taps the title whose row shows this text (its view count). */
    private fun tapTitle(activity: Activity, text: String) {
        var view: View = views(activity.window.decorView).first { it.isShown && it is TextView && text == it.text.toString() }
        while (view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        Screen.settle(2000)
    }

    /** Signed in on a fresh backend, the cinema with Golden Land's details open. */
    private fun goldenLandOpened(): CinemaActivity {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val cinema = cinema()
        Screen.await { shows(cinema, "116 Views") }
        tapTitle(cinema, "116 Views")
        Screen.await { shows(cinema, "Golden Land") }
        return cinema
    }

    private fun shown(activity: Activity, id: Int): View = views(activity.window.decorView).first { it.id == id && it.isShown }

    @Test
    fun aFreeTitlesDetailsPlayTheBackendsStream() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val cinema = cinema()
        Screen.await { shows(cinema, "116 Views") }
        // Golden Land (116 views), a free Mahar title: its details, then its play button
        tapTitle(cinema, "116 Views")
        Screen.await { shows(cinema, "Golden Land") && shows(cinema, "Golden Land, on Mahar.") }
        shown(cinema, mm.com.atom.store.R.id.ivPlay).performClick()
        val player = (views(cinema.window.decorView).first { it is StyledPlayerView } as StyledPlayerView).player!!
        Screen.await { player.currentMediaItem != null }
        assertEquals("/streams/501.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.path)
        Screen.show(cinema, "cinema-details-playing")
    }

    /** The player's view taken out of its layout and put back still clears its thumbnail on play. */
    @Test
    fun aPlayerViewPutBackInItsLayoutStillClearsItsThumbnailOnPlay() {
        val cinema = goldenLandOpened()
        val playerView = views(cinema.window.decorView).first { it is TmVideoPlayerView }
        val parent = playerView.parent as ViewGroup
        val index = parent.indexOfChild(playerView)
        parent.removeView(playerView)
        parent.addView(playerView, index)
        shown(cinema, mm.com.atom.store.R.id.ivPlay).performClick()
        Screen.await { playerView.findViewById<View>(mm.com.atom.store.R.id.ivThumb).visibility == View.GONE }
    }

    /** In fullscreen, the player's cross leaves fullscreen: the screen turns back to portrait. */
    @Test
    fun theCrossLeavesTheFullscreenPlayer() {
        val cinema = goldenLandOpened()
        views(cinema.window.decorView).first { it.id == unnamed.R.id.exo_fullscreen }.performClick()
        Screen.settle(500)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, cinema.requestedOrientation)
        shown(cinema, mm.com.atom.store.R.id.backButton2).performClick()
        Screen.settle(500)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, cinema.requestedOrientation)
    }

    /** Back out of a title's details: the activity's back dispatcher keeps no callback of its player. */
    @Test
    fun leavingATitleLeavesNoPlayerCallbackWithTheActivity() {
        val cinema = goldenLandOpened()
        cinema.onBackPressedDispatcher.onBackPressed()
        Screen.settle(1000)
        assertFalse(shows(cinema, "Golden Land, on Mahar."))
        val callbacks = OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks")
            .apply { isAccessible = true }.get(cinema.onBackPressedDispatcher) as Collection<*>
        assertFalse(callbacks.any { it is FragmentVideoPlayer })
    }

    private fun player(activity: Activity) =
        (views(activity.window.decorView).first { it is StyledPlayerView && it.isShown } as StyledPlayerView).player!!

    private fun dialogShows(activity: Activity, text: String) = text in Screen.texts(Screen.topView(activity))

    @Test
    fun aPaidTitleAsksToSubscribeAndTheCodeUnlocksIt() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val cinema = cinema()
        Screen.await { shows(cinema, "117 Views") }
        // Rainy Season (117 views), a paid Mahar title: play asks to subscribe
        tapTitle(cinema, "117 Views")
        Screen.await { shows(cinema, "Rainy Season, on Mahar.") }
        shown(cinema, mm.com.atom.store.R.id.ivPlay).performClick()
        Screen.await { dialogShows(cinema, "Subscribe to Mahar to watch Rainy Season.") }
        Screen.topView(cinema).findViewById<View>(mm.com.atom.store.R.id.confirmButton).performClick()
        Screen.await { views(cinema.window.decorView).any { it.id == mm.com.atom.store.R.id.etOtp && it.isShown } }
        fun enter(code: String) {
            (shown(cinema, mm.com.atom.store.R.id.etOtp) as EditText).setText(code)
            shown(cinema, mm.com.atom.store.R.id.btnConfirm).performClick()
        }
        val otp = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        // a wrong code: the code's message, nothing unlocked
        enter(if (otp == "000000") "111111" else "000000")
        Screen.await { dialogShows(cinema, "The code you entered is incorrect. Please try again.") }
        Screen.show(cinema, "cinema-otp-wrong-code")
        ShadowDialog.getLatestDialog().dismiss()
        // the code the backend sent: subscribed, and back on the title it plays
        enter(otp)
        Screen.await { dialogShows(cinema, "You are now subscribed to Mahar.") }
        Screen.topView(cinema).findViewById<View>(android.R.id.button1).performClick()
        Screen.settle(2000)
        Screen.await { player(cinema).currentMediaItem != null }
        assertEquals("/streams/502.m3u8", player(cinema).currentMediaItem!!.localConfiguration!!.uri.path)
        Screen.show(cinema, "cinema-paid-playing")
    }

    @Test
    fun theProvidersTabsListTheBackendsTitles() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val cinema = cinema()
        // Mahar, the settings' default tab: its rows and its titles' view counts
        Screen.await { shows(cinema, "Mahar") && shows(cinema, "Sone Lin") && shows(cinema, "New releases") }
        Screen.await { shows(cinema, "116 Views") && shows(cinema, "117 Views") && shows(cinema, "Series") }
        Screen.show(cinema, "cinema-mahar")

        tapTab(cinema, "Sone Lin")
        Screen.await { shows(cinema, "Sone Lin picks") && shows(cinema, "119 Views") && shows(cinema, "120 Views") }
        assertFalse(shows(cinema, "New releases"))
        Screen.show(cinema, "cinema-sone-lin")
    }

    @Test
    fun aFavouriteStaysAfterReopening() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val first = cinema()
        Screen.await { shows(first, "116 Views") }
        assertFalse(shows(first, "My list"))
        tapTitle(first, "116 Views")
        Screen.await { shows(first, "Golden Land") && shows(first, "My list") }
        shown(first, mm.com.atom.store.R.id.btnMyList).performClick()
        Screen.await { shows(first, "Added to my list") }
        launched.close()
        Screen.settle(400)
        // reopened: the lists' My list row, and the title's details still say added
        val again = cinema()
        Screen.await { shows(again, "116 Views") && shows(again, "My list") }
        tapTitle(again, "116 Views")
        Screen.await { shows(again, "Golden Land") && shows(again, "Added to my list") }
        Screen.show(again, "cinema-favourite-kept")
    }

    private fun soneLin() = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
        .getAsJsonObject("cinema")["big9"].asBoolean

    @Test
    fun aSoneLinPackageIsSubscribedWithItsCodeAndUnsubscribed() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val cinema = cinema()
        Screen.await { shows(cinema, "116 Views") }
        tapTab(cinema, "Sone Lin")
        // River Song (120 views), a paid Sone Lin title (below the Room rows that earlier tests filled): its
        // play leads to the subscription page
        Screen.await { shows(cinema, "Sone Lin picks") }
        views(cinema.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown && it.canScrollVertically(1) }
            .forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        Screen.await { shows(cinema, "120 Views") }
        tapTitle(cinema, "120 Views")
        Screen.await { shows(cinema, "River Song, on Sone Lin.") }
        shown(cinema, mm.com.atom.store.R.id.ivPlay).performClick()
        Screen.await { dialogShows(cinema, "Subscribe to Sone Lin to watch River Song.") }
        // its confirm opens the page only a second after the title opened (on the wall clock: quicker taps are dropped)
        Screen.await { getLastClickTime() + 1000 <= System.currentTimeMillis() }
        Screen.topView(cinema).findViewById<View>(mm.com.atom.store.R.id.confirmButton).performClick()
        Screen.await { shows(cinema, "Mahar subscription") && shows(cinema, "Sone Lin subscription") && shows(cinema, "Daily") }
        Screen.show(cinema, "cinema-subscriptions")
        // the Daily package, subscribe (a second after the page opened, on the wall clock: taps within one are dropped), the code the backend sent
        Thread.sleep(1000)
        views(cinema.window.decorView).first { it is RadioButton && it.text == "Daily" }.performClick()
        shown(cinema, mm.com.atom.store.R.id.btSubsSoneLin).performClick()
        Screen.await { dialogShows(cinema, "Subscribe to the Sone Lin daily package for 299 Ks?") }
        Screen.topView(cinema).findViewById<View>(android.R.id.button1).performClick()
        Screen.await { views(cinema.window.decorView).any { it.id == mm.com.atom.store.R.id.etOtp && it.isShown } }
        val otp = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        (shown(cinema, mm.com.atom.store.R.id.etOtp) as EditText).setText(otp)
        shown(cinema, mm.com.atom.store.R.id.btnConfirm).performClick()
        Screen.await { dialogShows(cinema, "You are now subscribed to Sone Lin.") }
        Screen.topView(cinema).findViewById<View>(android.R.id.button1).performClick()
        Screen.await { shows(cinema, "You are subscribed to Sone Lin.") && views(cinema.window.decorView).any { it.id == mm.com.atom.store.R.id.btUnsubscribeBig9 && it.isShown } }
        assertEquals(true, soneLin())
        Screen.show(cinema, "cinema-sone-lin-subscribed")
        // unsubscribe
        shown(cinema, mm.com.atom.store.R.id.btUnsubscribeBig9).performClick()
        Screen.await { dialogShows(cinema, "Unsubscribe from the Sone Lin daily package?") }
        Screen.topView(cinema).findViewById<View>(android.R.id.button1).performClick()
        Screen.await { dialogShows(cinema, "Your Sone Lin subscription has ended.") }
        assertEquals(false, soneLin())
    }

    @Test
    fun aSeriesListsItsEpisodesAndAnEpisodePlaysItsStream() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val cinema = cinema()
        Screen.await { shows(cinema, "118 Views") }
        // Yangon Stories (118 views), a Mahar series: its season and episodes, then episode 2 plays at once
        tapTitle(cinema, "118 Views")
        Screen.await { shows(cinema, "Season 1") && shows(cinema, "Yangon Stories: episode 1") && shows(cinema, "Yangon Stories: episode 2") }
        Screen.show(cinema, "cinema-series")
        tapTitle(cinema, "Yangon Stories: episode 2")
        Screen.await { player(cinema).currentMediaItem != null }
        assertEquals("/streams/5032.m3u8", player(cinema).currentMediaItem!!.localConfiguration!!.uri.path)
    }

    @Test
    fun aRowsSeeMoreListsItsTitles() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val cinema = cinema()
        Screen.await { shows(cinema, "New releases") && shows(cinema, "116 Views") }
        // the "New releases" row's see more (taps a second apart on the wall clock: quicker ones are dropped)
        Thread.sleep(1000)
        val row = views(cinema.window.decorView).first { it is TextView && it.text.toString() == "New releases" }.parent as View
        row.findViewById<View>(mm.com.atom.store.R.id.tvSeeMore).performClick()
        Screen.await { shows(cinema, "116 Views") && shows(cinema, "117 Views") && !shows(cinema, "118 Views") }
        Screen.show(cinema, "cinema-see-more")
        Thread.sleep(1000)
        tapTitle(cinema, "117 Views")
        Screen.await { shows(cinema, "Rainy Season, on Mahar.") }
    }

    @Test
    fun liveTvListsTheBackendsChannelsAndPlaysOne() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val cinema = cinema()
        Screen.await { shows(cinema, "116 Views") && shows(cinema, "Live TV") }
        // the bottom bar's Live TV: the backend's channels; Golden Sports picked, then played
        shown(cinema, mm.com.atom.store.R.id.cinemaLiveStreamFragment).performClick()
        Screen.await { shows(cinema, "Myanmar News 24") && shows(cinema, "Golden Sports") }
        tapTitle(cinema, "Golden Sports")
        shown(cinema, mm.com.atom.store.R.id.ivPlay).performClick()
        Screen.await { player(cinema).currentMediaItem != null }
        assertEquals("/streams/live-702.m3u8", player(cinema).currentMediaItem!!.localConfiguration!!.uri.path)
        Screen.show(cinema, "cinema-live-tv")
    }
}
