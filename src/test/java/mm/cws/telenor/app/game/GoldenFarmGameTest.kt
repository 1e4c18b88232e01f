/*
 * Drives the STAR game screen end to end against the stubbed backend. openStarGame, called first
 * by each test, seeds the account and the home cards, starts the dashboard, taps the card and
 * returns the screen it opened. Tests then tap by visible text through GameUi, which searches the
 * top dialog or screen. They check results in the backend's account JSON, which reflects what the
 * app charged or recorded. The screens each test starts are closed after it.
 */
package mm.cws.telenor.app.game

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.game.goldenfarm.GoldenFarmGameActivity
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
 * A home card's STAR game link opens GoldenFarmGameActivity, whose landing shows the
 * backend's lives; a life bought lowers the main balance; Play starts a level through
 * UnityGameHolderActivity (the engine reports the play) and the landing shows the lives left.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class GoldenFarmGameTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            // Runs once for the class, before any test signs in or posts to the backend.
            AppHost.prepare()
        }
    }

    /**
     * A getter, so each use reads AppHost.backend at that moment.
     */
    private val backend get() = AppHost.backend

    /**
     * JUnit builds a new instance for each test, so each test has its own set of started screens
     * for closeScreens to close.
     */
    private val launched = Launched()

    @After
    fun closeScreens() = launched.close()

    private fun account() = GameUi.account(NUMBER)

    private fun view(activity: Activity, text: String) = GameUi.view(activity, text)

    private fun tap(activity: Activity, text: String) = GameUi.tap(activity, text)

    /** Signs in with [balance] and [lives], and opens the STAR game from its home card. */
    private fun openStarGame(balance: Int, lives: Int): Activity {
        AppHost.signIn(NUMBER)
        // The landing's looping music: a day-long track, as in TopiaGameTest (ShadowMediaPlayer floods the
        // main looper with a short looping track).
        val music = DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${mm.cws.telenor.app.R.raw.golden_farm_background}")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it == music) 86_400_000 else 500, 0) }
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":$balance,"starLives":$lives}""")
        // Each card is a label and link pair; the STAR game card carries the star-landing link,
        // and Top up stays on the home.
        backend.post("/_stub/settings", """{"dashboardCards":[["STAR game","star-landing"],["Top up","topup"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "STAR game") }
        Ui.click(home, "STAR game")
        // Gives the card's link time to start the next activity before it is followed.
        Screen.settle(1000)
        return Screen.follow(home, launched).also { assertTrue(it is GoldenFarmGameActivity) }
    }

    @Test
    fun theLandingShowsTheLivesBuysALifeAndPlaysALevel() {
        val star = openStarGame(balance = 5000, lives = 1)
        // The lives count is the only text reading "1" here, so its appearance shows the backend's
        // lives have loaded.
        Screen.await { view(star, "1") != null }
        Screen.show(star, "star-game-landing")

        tap(star, "Buy life")
        Screen.await { view(star, "Buy now") != null }
        Screen.show(star, "star-game-buy-life")
        tap(star, "Buy now")
        Screen.await { view(star, "Life purchased") != null }
        // 5000 before and 4500 after means one life costs 500 on the stub backend.
        assertEquals(4500.0, account().get("balance").asDouble, 0.0)
        tap(star, "OK")
        // 1 life plus the one bought gives 2.
        Screen.await { view(star, "2") != null }

        tap(star, "Play")
        Screen.settle(500)
        val game = Screen.follow(star)
        assertTrue(game is UnityGameHolderActivity)
        Screen.await { game.isFinishing }
        // Hands the finished game's result code and intent to the landing, which does not receive
        // it on its own under Robolectric.
        shadowOf(star).receiveResult(game.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        Screen.await { view(star, "1") != null }
        Screen.show(star, "star-game-after-play")
        // The 2 lives held before Play minus the one level played leaves 1.
        assertEquals(1, account().get("starLives").asInt)
    }

    @Test
    fun theRewardsAndTermsButtonsShowTheBackendsRewardsAndTerms() {
        val star = openStarGame(balance = 5000, lives = 1)
        Screen.await { view(star, "1") != null }
        tap(star, "Rewards")
        Screen.await { view(star, "100 MB data") != null }
        assertTrue(view(star, "All rewards") != null && view(star, "1000 Ks balance") != null)
        Screen.show(star, "star-game-rewards")
        // The balance is still 5000, so opening the rewards charges nothing.
        assertEquals(5000.0, account().get("balance").asDouble, 0.0)
        (star as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Terms opens the terms once the landing holds the backend's campaign (a tap before does nothing)
        Screen.await {
            // The tap is repeated on each poll, since a tap before the campaign loads is ignored;
            // polling stops once the WebView exists.
            view(star, "Terms")?.performClick()
            Screen.topView(star).findViewById<WebView>(mm.cws.telenor.app.R.id.webView) != null
        }
        val web = Screen.topView(star).findViewById<WebView>(mm.cws.telenor.app.R.id.webView)
        assertTrue(web.isShown)
        // The terms are checked in the HTML handed to loadDataWithBaseURL, as nothing renders it.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Each level uses one life."))
        Screen.show(star, "star-game-terms")
    }

    @Test
    fun theRewardHistoryTabShowsTheBackendsWinsKeptInTheHistoryDatabase() {
        val star = openStarGame(balance = 5000, lives = 1)
        // Posted after the landing opens, so the win is only in place when Rewards later fetches
        // the history.
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","starWins":[{"id":7,"title_en":"Level 7: 100 MB data",
            "desc_en":"Instant win","epoch":1765000000,"winTime":"2025-12-06 12:00"}]}""")
        Screen.await { view(star, "1") != null }
        tap(star, "Rewards")
        Screen.await { view(star, "Reward history") != null }
        // The second tab, index 1, holds the reward history.
        Screen.topView(star).findViewById<com.google.android.material.tabs.TabLayout>(mm.cws.telenor.app.R.id.tabLayout).getTabAt(1)!!.select()
        Screen.await { view(star, "Level 7: 100 MB data") != null }
        assertTrue(view(star, "2025-12-06 12:00") != null)
        Screen.show(star, "star-game-reward-history")
        val stored = mm.cws.telenor.app.mvp.MvpApp.getInstance().dataManager.prefKey
        // The stored history is queried with the data manager's prefKey and "GoldenFarm"; a list
        // with exactly the one title shows the backend's win was stored once.
        assertEquals(listOf("Level 7: 100 MB data"), kotlinx.coroutines.runBlocking {
            (mm.cws.telenor.app.mvp.MvpApp.getInstance().generatedComponent() as mm.cws.telenor.app.mvp.MvpAppComponents.SingletonC)
                .appDatabase().getDao().getHistory(stored, "GoldenFarm")!!.map { it.titleEn }
        })
    }

    @Test
    fun tooLittleBalanceForALifeShowsTheLowBalanceMessage() {
        // 300 is below the 500 a life costs, as the first test shows.
        val star = openStarGame(balance = 300, lives = 0)
        Screen.await { view(star, "0") != null }
        tap(star, "Buy life")
        Screen.await { view(star, "Buy now") != null }
        tap(star, "Buy now")
        Screen.await { view(star, "Please top up to continue buying.") != null }
        Screen.show(star, "star-game-balance-low")
        // Balance and lives are unchanged, so the refused purchase charged nothing.
        assertEquals(300.0, account().get("balance").asDouble, 0.0)
        assertEquals(0, account().get("starLives").asInt)
    }
}
