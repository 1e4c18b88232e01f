package mm.cws.telenor.app.game

import android.app.Activity
import android.view.View
import android.widget.TextView
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.game.bikerush.BikeRushGameActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * BikeRushGameActivity (nothing in the app opens it; the test starts it) shows the backend's
 * lives; a life bought lowers the main balance, and with too little balance left the purchase shows
 * the low-balance message; a level starts UnityGameHolderActivity (the engine reports the ride), and
 * the hub then shows the coins earned and the history the win; the levels page's Winners button
 * shows the backend's seasonal winners.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class BikeRushGameTest {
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

    @After
    fun closeScreens() = launched.close()

    private fun account() = GameUi.account(NUMBER)

    private fun view(activity: Activity, text: String) = GameUi.view(activity, text)

    private fun tap(activity: Activity, text: String) = GameUi.tap(activity, text)

    private fun shown(activity: Activity, id: Int) = Screen.topView(activity).findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    /** Signs in with [balance] and [lives], and opens Bike Rush past the how-to-play popup. */
    private fun openBikeRush(balance: Int, lives: Int): Activity {
        AppHost.signIn(NUMBER)
        // The hub's looping music: a day-long track, as in TopiaGameTest (ShadowMediaPlayer floods the
        // main looper with a short looping track).
        val music = DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${R.raw.bike_rush_sound_track}")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it == music) 86_400_000 else 500, 0) }
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":$balance,"bikeRushLives":$lives,"bikeRushLevel":1,"bikeRushWins":[]}""")
        // the home loads the balance the hub's life purchase checks
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Top up") }
        Screen.settle(2000)
        // nothing in the app opens the hub (no link, card or call names it): started as the system would
        val hub = launched.start(BikeRushGameActivity::class.java)
        // a first visit shows how to play
        Screen.await { view(hub, "OK") != null }
        tap(hub, "OK")
        Screen.await { shown(hub, R.id.coupon_balance) == "$lives" }
        return hub
    }

    @Test
    fun theHubBuysALifeAndPlaysALevel() {
        val hub = openBikeRush(balance = 5000, lives = 1)
        Screen.show(hub, "bike-rush-landing")

        tap(hub, "Buy more")
        Screen.await { view(hub, "Buy a life") != null }
        Screen.show(hub, "bike-rush-buy-life")
        tap(hub, "OK")
        Screen.await { view(hub, "Life bought") != null }
        assertEquals(4800.0, account().get("balance").asDouble, 0.0)
        tap(hub, "OK")
        Screen.await { shown(hub, R.id.coupon_balance) == "2" }

        tap(hub, "PLAY")
        Screen.await { view(hub, "Level 1") != null }
        Screen.show(hub, "bike-rush-levels")
        tap(hub, "Winners")
        Screen.await { view(hub, "Rider (0979xxxx567): Smartphone") != null }
        Screen.show(hub, "bike-rush-winners")
        (hub as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.await { view(hub, "Level 1") != null }
        tap(hub, "Level 1")
        Screen.settle(500)
        val game = Screen.follow(hub)
        assertTrue("$game", game is UnityGameHolderActivity)
        Screen.await { game.isFinishing }
        shadowOf(hub).receiveResult(game.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        Screen.await { shown(hub, R.id.total_coins) == "50" }
        Screen.show(hub, "bike-rush-after-play")
        assertEquals(1, account().get("bikeRushLives").asInt)
        assertEquals(2, account().get("bikeRushLevel").asInt)

        Thread.sleep(1000) // the levels page ignores a tap within a second (of the clock) of its last navigation
        tap(hub, "My history")
        Screen.await { view(hub, "Level 1: 50 coins") != null }
        Screen.show(hub, "bike-rush-history")
    }

    @Test
    fun aRefusedLifePurchaseLeavesTheCloseButtonShown() {
        val hub = openBikeRush(balance = 5000, lives = 1)
        tap(hub, "Buy more")
        Screen.await { view(hub, "Buy a life") != null }
        // the server's balance drops below a life's price after the app read 5000
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":100}""")
        tap(hub, "OK")
        Screen.settle(3000)
        assertTrue(Screen.topView(hub).findViewById<View>(R.id.iv_close)?.isShown == true)
    }

    @Test
    fun tooLittleBalanceForALifeShowsTheLowBalanceMessage() {
        val hub = openBikeRush(balance = 100, lives = 0)
        tap(hub, "Buy more")
        Screen.await { view(hub, "Buy a life") != null }
        tap(hub, "OK")
        Screen.await { view(hub, "Please top up to continue buying.") != null }
        Screen.show(hub, "bike-rush-balance-low")
        assertEquals(100.0, account().get("balance").asDouble, 0.0)
        assertEquals(0, account().get("bikeRushLives").asInt)
    }
}
