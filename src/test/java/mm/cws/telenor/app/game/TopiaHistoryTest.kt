/*
 * Drives the dashboard through Robolectric to the Toh Toh Topia game and checks that its win
 * history lists a win seeded on the stub backend. The shared AppHost is prepared once per class.
 * The test signs in, seeds the account and the dashboard cards, follows the card's click into
 * TopiaGameActivity, and taps the history button.
 */
package mm.cws.telenor.app.game

import android.view.View
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.game.topia.TopiaGameActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.RawResourceIds

/** Toh Toh Topia's win history button opens the win history with the backend's instant wins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class TopiaHistoryTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    @Test
    fun theWinHistoryButtonListsTheBackendsWins() {
        AppHost.signIn(NUMBER)
        // the game's looping music plays without completing (see TopiaGameTest)
        val music = DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${RawResourceIds.topia_game_sound}")
        // Media is matched by its data source: the game music's resource URI gets 86,400,000 ms,
        // which is a day, and any other source gets 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it == music) 86_400_000 else 500, 0) }
        // The seeded account holds one Topia win, and its English title is the text the history
        // must show at the end.
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","topiaWins":[{"id":1,"title_en":"Level 1: 100 MB data",
            "desc_en":"Instant win","epoch":1765000000,"winTime":"2026-12-06 10:00"}]}""")
        // The Topia card must be among the dashboard cards so that the home can show it before it
        // is clicked.
        backend.post("/_stub/settings", """{"dashboardCards":[["Toh Toh Topia","toh-toh-topia"],["Top up","topup"]]}""")
        val home = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        Screen.await { Ui.hasText(home, "Toh Toh Topia") }
        Ui.click(home, "Toh Toh Topia")
        Screen.settle(2000)
        // The cast fails the test if the card's click started any activity other than the game.
        val topia = Screen.follow(home) as TopiaGameActivity
        // The button may not be found yet, so the lookup is null-safe and the wait compares with
        // true.
        Screen.await { topia.findViewById<View>(R.id.btWinHistory)?.isShown == true }
        topia.findViewById<View>(R.id.btWinHistory).performClick()
        Screen.await { Screen.texts(topia.window.decorView).contains("Level 1: 100 MB data") }
        Screen.show(topia, "topia-win-history")
    }
}
