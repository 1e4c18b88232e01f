/*
 * Drives the settings tab's "Manage accounts" screen as a user would and checks each step against
 * the stub backend's record of the signed-in account. Every test starts signed in as NUMBER
 * through the Before hook, launches the dashboard through the Launched helper and lets the After
 * hook close what was launched. The first test links OTHER with the one-time code the backend
 * generated for it, then removes it again. The second tries a short number and the signed-in
 * number itself, and expects nothing to be linked.
 */
package mm.cws.telenor.app.multi_account

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.com.atom.store.R
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ResourceIds

/** Linked numbers, from the settings tab's "Manage accounts". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class LinkedNumbersTest {
    companion object {
        const val NUMBER = "09791234567"
        const val OTHER = "09797654321"

        /**
         * Runs once for the class, before any test, so the host is prepared before the first
         * Before hook signs in.
         */
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own Launched, and
     * closeScreen closes only that test's activities.
     */
    private val launched = Launched()

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() = launched.close()

    /**
     * Returns the "links" array of NUMBER's stub account as strings; an account without a "links"
     * field gives an empty list, so it compares like one whose links were all removed.
     */
    private fun links(): List<String> =
        Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
            .getAsJsonArray("links")?.map { it.asString } ?: emptyList()

    /**
     * Matches on substrings of any text under the top view, so "link up to 3" is found inside a
     * longer sentence.
     */
    private fun shows(activity: Activity, text: String) = Screen.texts(Screen.topView(activity)).any { text in it }

    /** Another number linked with the code it received is listed and kept; removing it unlinks it. */
    @Test
    fun aNumberLinkedWithItsCodeIsListedAndCanBeRemoved() {
        val home = launched.start(AtomDashboardHostActivity::class.java)
        home.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.await { Ui.hasText(home, "Manage accounts") }
        Ui.click(home, "Manage accounts")
        Screen.settle(500)
        val screen = Screen.follow(home)
        // The hint text is awaited along with the add button, so the screenshot below shows the
        // empty list with its hint drawn.
        Screen.await { screen.findViewById<View>(R.id.btAddNewAc) != null && shows(screen, "link up to 3") }
        Screen.show(screen, "linked-numbers-empty")

        screen.findViewById<View>(R.id.btAddNewAc).performClick()
        Screen.await { screen.findViewById<EditText>(R.id.etUserNumber) != null }
        screen.findViewById<EditText>(R.id.etUserNumber).setText(OTHER)
        screen.findViewById<View>(R.id.btnAddAccount).performClick()
        Screen.await { screen.findViewById<View>(R.id.otpDigit1) != null }
        // The code comes from the stub backend's record for OTHER; it needs at least four
        // characters, one per digit box, or otp[i] throws.
        val otp = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$OTHER"), JsonObject::class.java)["otp"].asString
        // The boxes are filled in order 1 to 4; each is focused and reported as the activity's
        // current focus before its digit is set.
        listOf(R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4).forEachIndexed { i, id ->
            // typed into the focused field, as a user types each digit
            screen.findViewById<EditText>(id).apply { requestFocus(); shadowOf(screen).setCurrentFocus(this); setText(otp[i].toString()) }
        }
        Screen.await { shows(screen, "is now linked") }
        // The backend stores the link as 959797654321, which is OTHER with its leading 0 dropped
        // and 95 put in front.
        assertEquals(listOf("959797654321"), links())
        // The OK button is looked up under the top view, where the "is now linked" message was
        // found.
        Screen.topView(screen).findViewById<View>(R.id.btnOK).performClick()
        // Waits for exactly one row; a missing RecyclerView counts as zero rows.
        Screen.await { (screen.findViewById<RecyclerView>(R.id.recyclerViewLinkAc)?.childCount ?: 0) == 1 }
        Screen.settle(500)
        Screen.show(screen, "linked-numbers-one")
        assert(shows(screen, OTHER))

        // The first row's more icon opens the removal prompt for OTHER, and the positive button of
        // the latest dialog confirms it.
        screen.findViewById<RecyclerView>(R.id.recyclerViewLinkAc).getChildAt(0).findViewById<View>(R.id.imageViewMore).performClick()
        Screen.await { shows(screen, "Remove $OTHER") }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The backend is polled until the link is gone, and only then is the screen checked for
        // the empty-list hint.
        Screen.await { links().isEmpty() }
        Screen.await { shows(screen, "link up to 3") }
        Screen.show(screen, "linked-numbers-removed")
    }

    /** A malformed number keeps Add off; the own number gets the backend's message and links nothing. */
    @Test
    fun aMalformedOrOwnNumberIsNotLinked() {
        val home = launched.start(AtomDashboardHostActivity::class.java)
        home.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.await { Ui.hasText(home, "Manage accounts") }
        Ui.click(home, "Manage accounts")
        Screen.settle(500)
        val screen = Screen.follow(home)
        Screen.await { screen.findViewById<View>(R.id.btAddNewAc) != null }
        screen.findViewById<View>(R.id.btAddNewAc)!!.performClick()
        Screen.await { screen.findViewById<EditText>(R.id.etUserNumber) != null }
        // Seven digits: the add button must be disabled right after the text is set, with no wait.
        screen.findViewById<EditText>(R.id.etUserNumber)!!.setText("0979123")
        assertFalse(screen.findViewById<View>(R.id.btnAddAccount)!!.isEnabled)
        // The signed-in number is well formed, so it can be submitted, and the backend answers
        // with a message naming it.
        screen.findViewById<EditText>(R.id.etUserNumber)!!.setText(NUMBER)
        screen.findViewById<View>(R.id.btnAddAccount)!!.performClick()
        Screen.await { shows(screen, "09791234567 is already on your account.") }
        Screen.show(screen, "linked-numbers-own")
        // Neither attempt left a link on the account.
        assertEquals(emptyList<String>(), links())
    }
}
