/*
 * A single Robolectric test walks through the football predictions screens on the dashboard,
 * reached from a home card that the backend's settings add. It covers the match list, a confirmed
 * prediction, a prediction refused after kick-off, and the results and history tabs. Every text
 * check goes through sees, which draws the window first so that lazy rows exist. confirm locates
 * the dialog's button by its exact text and clicks the nearest clickable ancestor. After the first
 * prediction, the backend's account JSON is read to check what was stored.
 */
package mm.cws.telenor.app.features.fifaGuessWin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Football predictions, from a home card linking `fifa`. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class FifaGuessWinTest {
    /**
     * NUMBER is signed in and is also the msisdn used to read the account back.
     */
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Holds the activities this test starts, so closeScreen can close them afterwards.
     */
    private val launched = Launched()

    @After
    fun closeScreen() = launched.close()

    /**
     * The backend's matches; a prediction is confirmed, recorded by the backend and answered with
     * its good-luck message; one after kick-off shows the backend's refusal; the results and the
     * history tabs hold the account's decided prediction and its reward.
     */
    @Test
    fun aPredictionIsRecordedAndOneAfterKickOffIsRefused() {
        AppHost.signIn(NUMBER)
        // Each dashboardCards entry pairs a card title with its link key. The first entry adds the
        // Football predictions card that the test taps.
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["Football predictions","fifa"],
            ["Top up","topup"],["Buy packs","shop"],["Usage","usage"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Football predictions") }
        Ui.click(home, "Football predictions")
        Screen.await { sees(home, "You have ONE free prediction chance for each match") && sees(home, "MEXICO") }
        Screen.show(home, "fifa-matches")

        Ui.click(home, "GERMANY")
        Screen.await { sees(home, "Japan will win") && sees(home, "Who will win?") }
        Screen.show(home, "fifa-match-details")
        Ui.click(home, "Predict")
        Screen.await { sees(home, "Confirm prediction") }
        confirm(home)
        Screen.await { sees(home, "Your prediction: Japan will win.") }
        Screen.show(home, "fifa-prediction-submitted")
        // The backend stores predictions under the account's fifa object.
        val fifa = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
            .getAsJsonObject("fifa")
        // Choosing Japan on the GERMANY match is stored as teamA under match key m3.
        assertEquals("teamA", fifa.getAsJsonObject("predictions")["m3"].asString)

        Ui.click(home, "Okay")
        Screen.await { sees(home, "SPAIN") }
        Ui.click(home, "SPAIN")
        Screen.await { sees(home, "Spain will win") }
        Ui.click(home, "Predict")
        Screen.await { sees(home, "Confirm prediction") }
        confirm(home)
        // The same Predict and confirm steps on the SPAIN match end in the backend's refusal
        // instead of a good-luck message.
        Screen.await { sees(home, "The match has kicked off. Predictions are closed.") }
        Screen.show(home, "fifa-prediction-closed")
        Ui.click(home, "Okay")
        // Back leaves the match details for the screen that shows the Results tab.
        home.onBackPressedDispatcher.onBackPressed()

        Screen.await { sees(home, "Results") }
        Ui.click(home, "Results")
        Screen.await { sees(home, "Your prediction was correct") && sees(home, "ARGENTINA") }
        Screen.show(home, "fifa-results")
        Ui.click(home, "History")
        Screen.await { sees(home, "300 Points") }
        Screen.show(home, "fifa-history")
    }

    /** Taps the dialog's Confirm button (its title, "Confirm prediction", also holds the word). */
    private fun confirm(activity: Activity) {
        // Only a node whose Text entries, joined together, read exactly "Confirm" matches, so the
        // dialog title "Confirm prediction" is skipped. last throws NoSuchElementException if
        // there is no match.
        var node: SemanticsNode? = Ui.nodes(activity).last {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == "Confirm"
        }
        // The Text node may have no click action, so the loop climbs parents until one does.
        // Reaching the root leaves node null, and the !! below then fails.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Whether the window, once drawn, shows [text]: a lazy list lays out its rows when drawn. */
    private fun sees(activity: Activity, text: String): Boolean {
        val root = activity.window.decorView
        // maxOf keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
        // height, which a window not yet laid out would have.
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
        return Ui.hasText(activity, text)
    }
}
