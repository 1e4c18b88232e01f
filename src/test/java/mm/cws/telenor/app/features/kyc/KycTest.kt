/*
 * One Robolectric test goes through the KYC profile from end to end on the dashboard. It covers
 * the form's error messages, the interests steps, the save, the landing, and the settings card
 * showing the new percentage. Every visible-text check goes through shows, which draws the window
 * first. The form's fields are addressed by their position among the semantics nodes that accept
 * SetText. After the save, the backend's account JSON is read to confirm the saved name, category
 * and progress.
 */
package mm.cws.telenor.app.features.kyc

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * The KYC profile, from the settings tab's profile card: the form's checks,
 * the interests, the save reaching the backend and the landing showing what was saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class KycTest {
    /**
     * NUMBER is signed in and is also the key for the account read back from the backend.
     */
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

    /** Draws the window once: Compose lays out a changed list in its draw pass. */
    private fun drawn(activity: Activity) {
        // The window is drawn into a throwaway bitmap only to trigger the draw pass; its pixels
        // are never read.
        val root = activity.window.decorView
        // maxOf keeps the bitmap at least 1×1, because createBitmap throws on a zero width or
        // height.
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
    }

    private fun shows(activity: Activity, text: String): Boolean {
        // Drawing before every check lets a list that has changed lay out its new rows before the
        // text is looked for.
        drawn(activity)
        return Ui.hasText(activity, text)
    }

    /** Types [value] into the form's [index]th text field (full name 0, number 1, e-mail 2, address 3). */
    private fun type(activity: Activity, index: Int, value: String) {
        // Fields are identified by having a SetText action and chosen by their position in the
        // list. An index beyond the number of fields throws IndexOutOfBoundsException.
        val field = Ui.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        // SetText replaces the whole contents of the field, so an empty value clears it.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        Screen.settle(500)
    }

    /**
     * Reads EditableText, which is the value the field holds after the form has processed what was
     * typed.
     */
    private fun typed(activity: Activity, index: Int): String =
        Ui.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsProperties.EditableText].text

    /**
     * Fetches and parses the account on every call, so each read reflects the latest save.
     */
    private fun account(): JsonObject =
        Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)

    @Test
    fun theProfileCardsFormChecksItsFieldsAndTheSavedProfileShowsOnTheLanding() {
        AppHost.signIn(NUMBER)
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.settle(5000)
        // The settings tab is a view found by the settingsFragment id and clicked with
        // performClick, not through semantics.
        activity.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.await { shows(activity, "Your profile is 40% complete") }
        Ui.click(activity, "Your profile is 40% complete")
        Screen.await { shows(activity, "Tell us about yourself") }

        // A digit in the name triggers the characters-only message.
        type(activity, 0, "Aung 2")
        Screen.await { shows(activity, "Please add characters only") }
        // An address with no dot after the @ triggers the e-mail message.
        type(activity, 2, "aung@example")
        Screen.await { shows(activity, "Please enter a valid email address") }
        Screen.show(activity, "kyc-form-checks")
        type(activity, 0, "Aung Aung")
        type(activity, 2, "aung@example.com")
        // a space typed after a word stays for the next word
        type(activity, 3, "No. 5 ")
        assertEquals("No. 5 ", typed(activity, 3))
        // The address is cleared again, so the save does not count it as answered.
        type(activity, 3, "")
        Ui.click(activity, "Female")
        Screen.settle(500)
        // || stops at the first true result, and the assertion requires both messages to be gone.
        assertFalse(shows(activity, "Please add characters only") || shows(activity, "Please enter a valid email address"))

        Ui.click(activity, "Next")
        Screen.await { shows(activity, "Pick up to 3 interests") }
        Ui.click(activity, "Music")
        Screen.settle(500)
        Ui.click(activity, "Next")
        Screen.await { shows(activity, "What music do you like?") }
        // The music step shows its at-least-one hint before any option is picked.
        assertTrue(shows(activity, "Please select at least 1 option"))
        Ui.click(activity, "Pop")
        Screen.settle(500)
        Ui.click(activity, "Save")
        Screen.await { shows(activity, "Your profile is saved.") }
        Ui.click(activity, "Okay")
        Screen.await { shows(activity, "Aung Aung") }
        Screen.show(activity, "kyc-landing-saved")
        assertTrue(shows(activity, "Female") && shows(activity, "aung@example.com") && shows(activity, "Music"))

        val kyc = account().getAsJsonObject("kyc")
        assertEquals("Aung Aung", kyc["fullName"].asString)
        // The Music interest is stored as category key 1.
        assertEquals(1, kyc.getAsJsonArray("categories")[0].asJsonObject["key"].asInt)
        // name, gender, e-mail and the interests: 4 of the 14 answers
        assertEquals(29, account()["kycProgress"].asInt)
        // 4 ÷ 14 is 0.2857…, which rounds to 29: the backend stores that figure and the card shows
        // it as a percentage.
        assertTrue(shows(activity, "Your profile is 29% complete"))

        // back on the settings tab, its card opens the landing now that the profile is done
        activity.onBackPressedDispatcher.onBackPressed()
        // The card text present and the name absent shows that Back left the landing for the
        // settings tab.
        Screen.await { shows(activity, "Your profile is 29% complete") && !shows(activity, "Aung Aung") }
        Ui.click(activity, "Your profile is 29% complete")
        Screen.await { shows(activity, "Aung Aung") }
        // Now that the profile is saved, the same card opens kycFragment, which is the landing,
        // instead of the form.
        assertEquals(ResourceIds.kycFragment, activity.navController.currentDestination?.id)
        // its Edit opens the form again, filled with the saved answers
        Ui.click(activity, "Edit")
        // The form is searched for the saved e-mail through the decor view's texts, to check that
        // it reopens already filled.
        Screen.await { shows(activity, "Tell us about yourself") && "aung@example.com" in Screen.texts(activity.window.decorView) }
    }
}
