package mm.cws.telenor.app.game

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.game.topia.TopiaGameActivity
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
import unnamed.RawResourceIds

/**
 * The Toh Toh Topia card's link opens the entry checker, which opens TopiaGameActivity
 * showing the backend's lucky chances; Play -> level 1 starts UnityGameHolderActivity, whose
 * engine report uses a chance and records the win on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class TopiaGameTest {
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

    private fun chances(activity: Activity) = activity.findViewById<TextView>(R.id.tvLuckyChanceCount)?.text?.toString()

    @Test
    fun theCardOpensTheGameWithTheBackendsChancesAndALevelPlayedUsesOne() {
        AppHost.signIn(NUMBER)
        // The game's looping music: Robolectric's ShadowMediaPlayer schedules the next loop twice
        // on each completion (the looping restart and its handler both do), so a 500 ms track
        // doubles its messages every loop and the main looper never idles. A day-long track
        // keeps playing through the test without completing.
        val music = DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${RawResourceIds.topia_game_sound}")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it == music) 86_400_000 else 500, 0) }
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","topiaChances":2,"topiaLevel":1}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Toh Toh Topia","toh-toh-topia"],["Top up","topup"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Toh Toh Topia") }
        Ui.click(home, "Toh Toh Topia")
        Screen.settle(2000)
        val topia = launched.follow(home)
        assertTrue("$topia", topia is TopiaGameActivity)
        Screen.await { chances(topia) == "2" }
        Screen.show(topia, "topia-landing")

        Screen.await { topia.findViewById<android.view.View>(R.id.btPlay)?.isShown == true }
        topia.findViewById<android.view.View>(R.id.btPlay).performClick()
        Screen.await { topia.findViewById<android.view.View>(R.id.ivLv1)?.isShown == true }
        Screen.show(topia, "topia-level-map")
        topia.findViewById<android.view.View>(R.id.ivLv1).performClick()
        // a level's first play shows its onboarding; Skip opens the game
        Screen.await { Screen.topView(topia).findViewById<android.view.View>(R.id.tvSkip)?.isShown == true }
        Screen.topView(topia).findViewById<android.view.View>(R.id.tvSkip).performClick()
        Screen.settle(500)
        val game = launched.follow(topia)
        assertTrue("$game", game is UnityGameHolderActivity)
        Screen.await { game.isFinishing }
        shadowOf(topia).receiveResult(game.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        Screen.settle(1000)
        assertEquals(1, account().get("topiaChances").asInt)
        assertEquals(2, account().get("topiaLevel").asInt)
        assertEquals(1, account().getAsJsonArray("topiaWins").size())
        Screen.show(topia, "topia-after-play")
    }

    /** A level's onboarding shown when the app goes to the background: the screen's state is saved. */
    @Test
    fun theLevelOnboardingsStateIsSavedInTheBackground() {
        AppHost.signIn(NUMBER)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(86_400_000, 0) }
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","topiaChances":2,"topiaLevel":1}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Toh Toh Topia","toh-toh-topia"],["Top up","topup"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Toh Toh Topia") }
        Ui.click(home, "Toh Toh Topia")
        Screen.settle(2000)
        val topia = launched.follow(home)
        Screen.await { topia.findViewById<android.view.View>(R.id.btPlay)?.isShown == true }
        topia.findViewById<android.view.View>(R.id.btPlay).performClick()
        Screen.await { topia.findViewById<android.view.View>(R.id.ivLv1)?.isShown == true }
        topia.findViewById<android.view.View>(R.id.ivLv1).performClick()
        Screen.await { Screen.topView(topia).findViewById<android.view.View>(R.id.tvSkip)?.isShown == true }
        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(topia, state)
        Parcel.obtain().apply { writeBundle(state) }.recycle()
    }

    /** The home's Topia card tapped with no chances left and a balance of 1000. */
    private fun openWithNoChancesLeft(): AtomDashboardHostActivity {
        AppHost.signIn(NUMBER)
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","topiaChances":0,"balance":1000}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Toh Toh Topia","toh-toh-topia"],["Top up","topup"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Toh Toh Topia") }
        Ui.click(home, "Toh Toh Topia")
        return home
    }

    /**
     * With no chances left the card's entry checker shows the pack grid, its icons drawn by Compose;
     * its lucky chance, confirmed, is bought with the balance.
     */
    @Test
    fun withNoChancesLeftTheCardShowsThePackGridAndALuckyChanceIsBought() {
        val home = openWithNoChancesLeft()
        Screen.await { Ui.hasText(home, "Lucky chance") && Ui.hasText(home, "300 Ks") }
        Screen.show(home, "topia-no-chances")
        Ui.click(home, "Lucky chance")
        Screen.await { Screen.topView(home).findViewById<android.view.View>(R.id.btOkay)?.isShown == true }
        Screen.topView(home).findViewById<android.view.View>(R.id.btOkay).performClick()
        Screen.await { GameUi.view(home, "Lucky chance bought") != null }
        Screen.show(home, "topia-chance-bought")
        assertEquals(1, account().get("topiaChances").asInt)
        assertEquals(700.0, account().get("balance").asDouble, 0.01)
    }

    @Test
    fun thePackGridsCloseButtonClosesIt() {
        val home = openWithNoChancesLeft()
        Screen.await { Ui.hasText(home, "Lucky chance") }
        Screen.topView(home).findViewById<android.view.View>(R.id.closeButton).performClick()
        Screen.await { !Ui.hasText(home, "Lucky chance") }
    }

    /**
     * With too little balance the lucky chance shows the low-balance sheet; its Kyo Thone borrows,
     * and the dashboard its OKAY starts again shows the balance with the credit.
     */
    @Test
    fun withTooLittleBalanceTheSheetBorrowsKyoThoneAndTheNewHomeShowsIt() {
        AppHost.signIn(NUMBER)
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","topiaChances":0,"balance":100}""")
        backend.post("/_stub/settings", """{"dashboardCards":[["Toh Toh Topia","toh-toh-topia"],["Top up","topup"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "100 Ks") && Ui.hasText(home, "Toh Toh Topia") }
        Ui.click(home, "Toh Toh Topia")
        Screen.await { Ui.hasText(home, "Lucky chance") }
        Ui.click(home, "Lucky chance")
        Screen.await { Screen.topView(home).findViewById<android.view.View>(R.id.btOkay)?.isShown == true }
        Screen.topView(home).findViewById<android.view.View>(R.id.btOkay).performClick()
        Screen.await { Screen.topView(home).findViewById<android.view.View>(R.id.btnKyoThone)?.isShown == true }
        val kyoThone = Screen.topView(home).findViewById<android.view.View>(R.id.btnKyoThone)
        for (button in listOf(R.id.btnKyoThone, R.id.btnConfirm)) {
            Screen.await { Screen.topView(home).findViewById<android.view.View>(button)?.isShown == true }
            Screen.show(home, "topia-kyothone-$button")
            Screen.topView(home).findViewById<android.view.View>(button).performClick()
        }
        Screen.await { Screen.topView(home).findViewById<android.view.View>(R.id.btnOK)?.isShown == true }
        // the sheet's Kyo Thone button is live again once its loads end
        assertTrue(kyoThone.isEnabled)
        assertEquals(600.0, account().get("balance").asDouble, 0.01)
        Screen.show(home, "topia-kyothone-borrowed")
        shadowOf(home.application).clearNextStartedActivities()
        Screen.topView(home).findViewById<android.view.View>(R.id.btnOK).performClick()
        val newHome = launched.follow(home)
        Screen.await { Ui.hasText(newHome, "600 Ks") }
        Screen.show(newHome, "topia-kyothone-new-home")
    }
}
