/*
 * Walks the spin-and-win feature from the home's icon. It checks the rules page, then makes one
 * spin and confirms on the stub backend that the spin was used and recorded. It then spins again
 * and expects the no-chance message, and finally finds the prize in the history. Screens started
 * through launched are closed after each test. Checks made right after navigating go through sees,
 * which draws the window before reading its texts.
 */
package mm.cws.telenor.app.game.spinAndWin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Spin and win, from the home's "Spin & win" icon (link `spin-win`). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SpinAndWinTest {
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
    fun closeScreen() = launched.close()

    /**
     * The wheel holds the backend's prizes and its terms; a spin stops on the prize the backend
     * drew, which the history then lists; a spin beyond the one chance shows the no-spin message.
     */
    @Test
    fun aSpinWinsTheBackendsPrizeAndASecondFindsNoChance() {
        AppHost.signIn(NUMBER)
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Spin & win") }
        Ui.click(home, "Spin & win")
        // Both texts are awaited, so the wheel holds the backend's prize names and not only its
        // button.
        Screen.await { Ui.hasText(home, "SPIN NOW") && Ui.hasText(home, "100 Ks Bonus") }
        Screen.show(home, "spin-and-win")
        Ui.click(home, "Spin & Win rules")
        Screen.await { sees(home, "One spin for each chance.") }
        home.onBackPressedDispatcher.onBackPressed()
        Screen.await { sees(home, "SPIN NOW") }

        Ui.click(home, "SPIN NOW")
        Screen.await { Ui.hasText(home, "Congratulations!") }
        Screen.show(home, "spin-and-win-prize")
        assertTrue(Ui.hasText(home, "100 Ks Bonus"))
        // The stub account is read back as JSON, and its spinAndWin object holds the spins left
        // and the history of prizes.
        val spin = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
            .getAsJsonObject("spinAndWin")
        // The one spin leaves the count at 0, which is why the second spin below must find no
        // chance.
        assertEquals(0, spin["spins"].asInt)
        assertEquals("100 Ks Bonus", spin.getAsJsonArray("history")[0].asJsonObject["prizeName"].asString)
        Ui.click(home, "Okay")

        // Waiting for the prize dialog to close keeps the next click from landing while it is
        // still up.
        Screen.await { !Ui.hasText(home, "Congratulations!") }
        Ui.click(home, "SPIN NOW")
        Screen.await { Ui.hasText(home, "You have no spin chance left. Buy a pack to get a new one.") }
        Screen.show(home, "spin-and-win-no-chance")
        Ui.click(home, "Okay")

        Screen.await { !Ui.hasText(home, "You have no spin chance left") }
        Ui.click(home, "Winning history")
        // SPIN NOW being absent shows that the wheel page was left, so the prize text found
        // belongs to the history and not to the wheel.
        Screen.await { sees(home, "100 Ks Bonus") && !Ui.hasText(home, "SPIN NOW") }
        Screen.show(home, "spin-and-win-history")
    }

    /** Whether the window, once drawn, shows [text]: the graph's next page is laid out when drawn. */
    private fun sees(activity: Activity, text: String): Boolean {
        val root = activity.window.decorView
        // maxOf with 1 keeps the bitmap at least 1×1, because Bitmap.createBitmap rejects a zero
        // width or height, which a window not yet laid out may have.
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
        return Ui.hasText(activity, text)
    }
}
