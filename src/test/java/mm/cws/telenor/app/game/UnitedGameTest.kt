package mm.cws.telenor.app.game

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.game.united.UnitedGameActivity
import mm.cws.telenor.app.game.united.data.model.UnitedLandingState
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.RawResourceIds
import unnamed.AccountSessionManager
import java.time.Duration

/**
 * The Toh Toh United card's link opens UnitedGameActivity, whose landing shows the
 * backend's lucky chances; the level map's level 1 starts UnityGameHolderActivity, whose engine
 * report uses a chance; the landing shows the chances the report left, a pack bought from its
 * chances' "+" lowers the main balance and adds a chance, and the history shows the win. A new
 * player's first visit goes through the onboarding, the tutorial and the game name, kept by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class UnitedGameTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    private fun account() = GameUi.account(NUMBER)

    private fun texts(activity: Activity) =
        Ui.nodes(activity).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }

    /** The first image tap target (no text of its own) drawn below the node showing [text]. */
    private fun tapImageBelow(activity: Activity, text: String) {
        val nodes = Ui.nodes(activity)
        val label = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }
        val target: SemanticsNode = nodes.filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.config.getOrNull(SemanticsActions.SetText) == null &&
                it.boundsInRoot.top >= label.boundsInRoot.bottom
        }.minBy { it.boundsInRoot.top }
        target.config[SemanticsActions.OnClick].action!!()
    }

    private val launched = Launched()

    /** The screens close after each test (the next one's home starts afresh). */
    @After
    fun closeScreens() = launched.close()

    /** Signs in with [state] as the stored landing state and opens the hub from the home card's link. */
    private fun openHub(state: UnitedLandingState, account: String): Activity {
        // the landing's marquee welcome text animates every frame: frames a display's time apart
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        AppHost.signIn(NUMBER)
        // The game's looping music (as in TopiaGameTest): a day-long track keeps the looper idle-able.
        val music = DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${RawResourceIds.united_game_sound}")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it == music) 86_400_000 else 500, 0) }
        backend.post("/_stub/account", """{"msisdn":"$NUMBER",$account}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Toh Toh United","toh-toh-united"],["Top up","topup"]]}""")
        AccountSessionManager.getDataManager().setUnitedLandingState(state)
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Toh Toh United") }
        Ui.click(home, "Toh Toh United")
        Screen.settle(2000)
        val united = Screen.follow(home, launched)
        assertTrue("$united", united is UnitedGameActivity)
        return united
    }

    @Test
    fun theCardOpensTheGameWithTheBackendsChancesAndALevelPlayedIsReportedAndShown() {
        // A returning player: the landing opens on its dashboard.
        val united = openHub(UnitedLandingState.Dashboard, """"balance":5000.0,"unitedLives":2,"unitedSpecialLives":0,"unitedLevel":1,"unitedWins":[]""")
        Screen.await { "2" in texts(united) && Ui.hasText(united, "History") }
        Screen.show(united, "united-landing")

        // Play (the start icon under the welcome text): the level map; level 1's play icon starts the engine
        tapImageBelow(united, "Play a level with one lucky chance.")
        // the landing has left (the screens' crossfade is over)
        Screen.await { Ui.hasText(united, "Level 1") && !Ui.hasText(united, "Tickets & Prizes") }
        Screen.show(united, "united-levels")
        tapImageBelow(united, "Level 1")
        Screen.settle(2000)
        val game = Screen.follow(united)
        assertTrue("$game", game is UnityGameHolderActivity)
        Screen.await { game.isFinishing }
        shadowOf(united).receiveResult(game.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        Screen.settle(1000)
        assertEquals(1, account().get("unitedLives").asInt)
        Screen.await { "1" in texts(united) }
        Screen.show(united, "united-after-play")

        (united as UnitedGameActivity).onBackPressedDispatcher.onBackPressed()
        Screen.await { Ui.hasText(united, "History") }
        // The "+" beside the chances' count opens the pack popup: a pack bought with the main
        // balance adds its chance on the landing.
        val nodes = Ui.nodes(united)
        val count = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == "1" }
        nodes.drop(count).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        Screen.await { Ui.hasText(united, "1 lucky chance") }
        Screen.show(united, "united-packs")
        Ui.click(united, "1 lucky chance")
        Screen.await { Ui.hasText(united, "You are purchasing 1 lucky chance") }
        Ui.click(united, "CONFIRM")
        Screen.await { Ui.hasText(united, "1 lucky chance added.") }
        assertEquals(4700.0, account().get("balance").asDouble, 0.0)
        Ui.click(united, "OK")
        Screen.await { !Ui.hasText(united, "1 lucky chance added.") && "2" in texts(united) }
        Screen.settle(1000)
        Screen.show(united, "united-after-purchase")
        Ui.click(united, "History")
        Screen.await { Ui.hasText(united, "Level 1: 1 ticket") }
        Screen.settle(1500)
        Screen.show(united, "united-history")
    }

    @Test
    fun aNewPlayersFirstVisitGoesThroughOnboardingAndTutorialAndSetsTheGameNameAtTheBackend() {
        val united = openHub(UnitedLandingState.Onboarding, """"unitedGameName":null""")
        Screen.await { Ui.hasText(united, "Skip") }
        Screen.show(united, "united-onboarding")
        Ui.click(united, "Skip")
        // the tutorial: its picture is one tap target
        Screen.await { !Ui.hasText(united, "Skip") }
        Ui.nodes(united).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        // the backend's coupon asks for a name (nameSetup): the name screen
        Screen.await { Ui.hasText(united, "Set up your name") }
        Ui.nodes(united).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Striker"))
        Screen.settle(500)
        Screen.show(united, "united-name")
        tapImageBelow(united, "Use between 5 and 10 characters.")
        Screen.await { Ui.hasText(united, "You have successfully set up your game name.") }
        Screen.show(united, "united-name-set")
        assertEquals("Striker", account().get("unitedGameName").asString)
        Ui.click(united, "Okay")
        // the name step is over: the landing moves on to the shop step
        Screen.await { AccountSessionManager.getDataManager().unitedLandingState == UnitedLandingState.Shop }
    }

    @Test
    fun soundSwitchedOffInTheGameStaysOff() {
        val united = openHub(UnitedLandingState.Dashboard, """"balance":5000.0,"unitedLives":2,"unitedSpecialLives":0,"unitedLevel":1,"unitedWins":[]""")
        Screen.await { "2" in texts(united) && Ui.hasText(united, "History") }
        tapImageBelow(united, "Play a level with one lucky chance.")
        Screen.await { Ui.hasText(united, "Level 1") && !Ui.hasText(united, "Tickets & Prizes") }
        tapImageBelow(united, "Level 1")
        Screen.settle(2000)
        val game = Screen.follow(united)
        Screen.await { game.isFinishing }
        assertTrue(AccountSessionManager.getDataManager().isFirstTimeDone)
        // the player switched the sound off in the game
        shadowOf(united).receiveResult(game.intent, shadowOf(game).resultCode, Intent(shadowOf(game).resultIntent).putExtra("MUSIC_ENABLED", false))
        Screen.settle(1000)
        assertFalse(AccountSessionManager.getDataManager().isFirstTimeDone)
    }

    @Test
    fun theSettingsBackgroundMusicSwitchTurnsTheMusicOff() {
        val united = openHub(UnitedLandingState.Dashboard, """"balance":5000.0,"unitedLives":2,"unitedSpecialLives":0,"unitedLevel":1,"unitedWins":[]""")
        Screen.await { "2" in texts(united) && Ui.hasText(united, "History") }
        // the settings icon: the top bar's rightmost tap target
        val topBar = united.resources.displayMetrics.density * 120
        Ui.nodes(united).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < topBar }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!()
        Screen.await { Ui.hasText(united, "Background music") }
        fun switch() = Ui.nodes(united).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        switch().config[SemanticsActions.OnClick].action!!()
        Screen.settle(500)
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        assertFalse(AccountSessionManager.getDataManager().isFirstTimeDone)
    }
}
