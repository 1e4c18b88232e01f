/*
 * Drives the caller-tune screens end to end under Robolectric, against the shared stub backend.
 * Each test resets the stub, signs in NUMBER and opens MyTuneActivity through the link in myTunes.
 * It then walks the screens with tap and type, and checks both what is shown and the account the
 * stub reports. Views are searched in the window on top: the last showing dialog owned by the
 * activity, or else the activity's own window. That way taps reach dialogs and popups before the
 * screen beneath them. The purchase test ends by handing its activity to callers, which expects
 * the tune list to be showing again.
 */
package mm.cws.telenor.app.mytune

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Caller tunes, reached by the link that opens MyTuneActivity: the backend's tunes are
 * listed, one is bought (the balance goes down, the tune shows in my account), set for a special
 * caller (a malformed number is refused with the backend's message) and the caller removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MyTuneTest {
    /**
     * Holds the signed-in number shared by every test and by account(), plus the host preparation
     * that runs once for the class.
     */
    companion object {
        const val NUMBER = "09791234567"

        /**
         * Runs once, before any test builds an activity, because every test relies on AppHost and
         * its stub backend being ready.
         */
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Tracks the activities a test opens or follows so closeScreens can shut them. JUnit builds a
     * new instance for each test, so each test gets its own tracker.
     */
    private val launched = Launched()

    /**
     * Runs after every test, failed ones included, so a leftover activity cannot show up in the
     * next test's windows.
     */
    @After
    fun closeScreens() = launched.close()

    /** The link tapped: the splash keeps it, the dashboard opens the activity it names. */
    private fun myTunes() = launched.open("https://app.example/mytunes") as MyTuneActivity

    /**
     * Flattens the tree depth first, each parent before its children and children in index order,
     * so a first { } call finds the earliest match in that order. A leaf yields a list of just
     * itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The window on top: the last dialog still showing (one dialog can open over another), else the activity's. */
    private fun top(activity: Activity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) == activity }?.window?.decorView
            ?: activity.window.decorView

    /**
     * Unwraps ContextWrapper layers until an Activity turns up, since a dialog's context may be a
     * wrapper around its activity. It returns null when the chain ends without one, so such a
     * dialog never counts as on top.
     */
    private fun owner(context: Context?): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { owner(it.baseContext) }

    /**
     * Matches by substring over each text Screen.texts reports for the top window, so "OK" also
     * matches any longer text containing it. It serves both as a wait condition and as an
     * assertion.
     */
    private fun shows(activity: Activity, text: String) = Screen.texts(top(activity)).any { text in it }

    /** Taps the (nearest clickable view around the) view showing [text] on top. */
    private fun tap(activity: Activity, text: String) {
        // The wait accepts a substring, but the search below needs the exact text. If only a
        // longer text contains it, first throws NoSuchElementException.
        Screen.await { shows(activity, text) }
        var view: View? = views(top(activity)).first { it.isShown && it is TextView && text == it.text.toString() }
        // Climbs parents until one has a click listener, because a row's title is often a plain
        // TextView inside the clickable row. A TabLayout tab view also stops the climb, so the tap
        // goes to the tab itself.
        while (view != null && !view.hasOnClickListeners() && view !is TabLayout.TabView) view = view.parent as? View
        // If no ancestor qualifies, the loop ends on null and !! throws, failing the test at this
        // tap.
        view!!.performClick()
        Screen.settle(1500)
    }

    private fun type(activity: Activity, value: String) {
        // Only the first shown EditText on top is filled, so on a screen with several fields the
        // others stay as they were. setText bypasses the keyboard and fires no IME action.
        views(top(activity)).filterIsInstance<EditText>().first { it.isShown }.setText(value)
        Screen.settle(1000)
    }

    /**
     * Reads the account as the stub stores it, so the assertions check what the app sent, not what
     * it displays.
     */
    private fun account(): JsonObject =
        Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)

    @Test
    fun aTuneIsBoughtFromTheListAndSetForASpecialCaller() {
        // The balance assertion below assumes the reset gives the stub a balance of 5000.
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val tunes = myTunes()
        Screen.await { shows(tunes, "Sunrise Melody") && shows(tunes, "Shwe Yaung Nay") }
        Screen.show(tunes, "mytune-home")

        tap(tunes, "Shwe Yaung Nay")
        // the preview plays on the platform media player (silent in the host)
        views(top(tunes)).first { it.contentDescription == "Play" && it.isShown }.performClick()
        Screen.settle(1000)
        tap(tunes, "Buy tune")
        Screen.show(tunes, "mytune-buy")
        tap(tunes, "Buy now")
        Screen.await { shows(tunes, "Purchase successful") }
        // 300 Ks for the tune and 99 Ks to turn CRBT on
        assertEquals(5000.0 - 399.0, account()["balance"].asDouble, 0.01)
        tap(tunes, "OK")
        // the purchase goes back to the dashboard, which loads the lowered balance
        val dashboard = launched.follow(tunes)
        // 5000 − 399 = 4601, shown with a thousands separator. Seeing it proves the dashboard
        // loaded the stub's new balance.
        Screen.await { shows(dashboard, "4,601 Ks") }

        // The purchase left the app on the dashboard, so the tune screen is opened again through
        // the same link.
        val again = myTunes()
        tap(again, "My Account")
        Screen.await { shows(again, "Song collection") && shows(again, "Shwe Yaung Nay") }
        Screen.show(again, "mytune-account")

        // Back returns from My Account to the tune list, where callers expects to find the tune's
        // title.
        again.onBackPressedDispatcher.onBackPressed()
        Screen.settle(1000)
        callers(again)
    }

    @Test
    fun aSearchFromTheHomeListsTheBackendsMatchingTunes() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val tunes = myTunes()
        Screen.await { shows(tunes, "Sunrise Melody") }
        type(tunes, "chit thu")
        // Typing alone does not search; the IME search action on the same field submits the query.
        views(top(tunes)).filterIsInstance<EditText>().first { it.isShown }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screen.await { shows(tunes, "Moe Kaung Kin") }
        Screen.show(tunes, "mytune-search")
        // Sunrise Melody, a home-list tune, being gone shows the home list was replaced by the
        // search results.
        assertEquals(false, shows(tunes, "Sunrise Melody"))
    }

    @Test
    fun aCategoryOnTheHomeListsItsTunes() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val tunes = myTunes()
        tap(tunes, "English")
        Screen.await { shows(tunes, "English Tunes") && shows(tunes, "Blue Horizon") }
        Screen.show(tunes, "mytune-category")
        // The category page lists Sunrise Melody but not Shwe Yaung Nay, so its list is the
        // category's tunes, not the whole catalogue.
        assertEquals(listOf(true, false), listOf(shows(tunes, "Sunrise Melody"), shows(tunes, "Shwe Yaung Nay")))
    }

    @Test
    fun aCategoryWithSubCategoriesOpensASubCategorysTunes() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val tunes = myTunes()
        tap(tunes, "Artists")
        Screen.show(tunes, "mytune-sub-categories")
        tap(tunes, "Chit Thu Wai")
        Screen.await { shows(tunes, "Chit Thu Wai Tunes") && shows(tunes, "Moe Kaung Kin") }
        Screen.show(tunes, "mytune-sub-category")
        assertEquals(false, shows(tunes, "Sunrise Melody"))
    }

    @Test
    fun viewAllListsTheRecommendedTunes() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val tunes = myTunes()
        Screen.await { shows(tunes, "Blue Horizon") }
        tap(tunes, "View all")
        Screen.await { shows(tunes, "Recommended songs") && shows(tunes, "Blue Horizon") }
        Screen.show(tunes, "mytune-view-all")
        // Yangon Nights is in the recommended list and Shwe Yaung Nay is not, so View all shows
        // only the recommended tunes.
        assertEquals(listOf(true, false), listOf(shows(tunes, "Yangon Nights"), shows(tunes, "Shwe Yaung Nay")))
    }

    @Test
    fun theRrbtDefaultConfigurationSetsATuneFromTheCollection() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val tunes = myTunes()
        Screen.await { shows(tunes, "Shwe Yaung Nay") }
        // Replaces the account: two tunes in the collection and RRBT off. The picker's rows and
        // the saved default therefore depend only on these values.
        AppHost.backend.post("/_stub/account", """{"msisdn": "$NUMBER", "tunes": {"crbt": 1, "rrbt": 0,
            "collection": ["T1001", "T1003"], "special": [], "groups": [], "transactions": [],
            "default": {"crbt": ["T1001", "T1003"], "rrbt": []}}}""")
        tap(tunes, "My Account")
        Screen.await { shows(tunes, "Sunrise Melody") }
        tap(tunes, "RRBT")
        // RRBT turned on (the backend sets a service's tunes only while it is on)
        views(top(tunes)).filterIsInstance<android.widget.CompoundButton>().first { it.isShown }.performClick()
        Screen.settle(1000)
        // Turning the service on asks for a purchase, which is confirmed here before the status
        // message is awaited.
        tap(tunes, "Buy now")
        tap(tunes, "OK")
        Screen.await { shows(tunes, "RRBT is on.") }
        tap(tunes, "Default configuration")
        tap(tunes, "Add")
        // the picker lists the collection; a row's button picks its tune
        val title = views(top(tunes)).first { it is TextView && it.isShown && it.text.toString() == "Sunrise Melody" }
        Screen.show(tunes, "mytune-default-config-pick")
        // The pick button is searched under the title's grandparent, taken to be the row. The
        // first view with the btnShare id there is clicked.
        views(title.parent.parent as View).first { it.id == mm.cws.telenor.app.R.id.btnShare }.performClick()
        Screen.settle(1000)
        tap(tunes, "Save")
        Screen.await { shows(tunes, "Default configuration saved") }
        // The rrbt default must hold exactly the picked tune, compared as the text of the JSON
        // array.
        assertEquals("[\"T1003\"]", account()["tunes"].asJsonObject["default"].asJsonObject["rrbt"].toString())
        tap(tunes, "OK")
        // the RRBT tab reloads the account (the status message above it shows again on the way back)
        Screen.await { Screen.texts(tunes.window.decorView).any { "1 Songs" in it } }
        Screen.show(tunes, "mytune-default-config")
    }

    @Test
    fun aTuneMarkedFavouriteIsListedInMyFavourites() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val tunes = myTunes()
        tap(tunes, "Moe Kaung Kin")
        tap(tunes, "My Favourites")
        // Closes the tune's popup after marking it, so the next My Favourites tap reaches the
        // home's entry instead of the popup's.
        views(top(tunes)).first { it.contentDescription == "Close" && it.isShown }.performClick()
        Screen.settle(1000)
        tap(tunes, "My Favourites")
        Screen.await { shows(tunes, "Moe Kaung Kin") }
        Screen.show(tunes, "mytune-favourites")
        assertEquals(false, shows(tunes, "Shwe Yaung Nay"))
    }

    /** The phone's contacts: one friend with a number (no photo). */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers by URI shape. A photo URI gets an empty photo cursor, any other URI under
         * contacts gets contact 7 with a phone number, and everything else gets one phone row with
         * a number and a display name.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            when {
                // Checked first because a photo URI such as contacts/7/photo also starts with the
                // contacts segment and would otherwise get the contact row.
                uri.lastPathSegment == ContactsContract.Contacts.Photo.CONTENT_DIRECTORY -> MatrixCursor(arrayOf(ContactsContract.Contacts.Photo.PHOTO))
                uri.pathSegments.first() == "contacts" ->
                    MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply { addRow(arrayOf("7", "1")) }
                else -> MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    .apply { addRow(arrayOf("09795550001", "Aye Aye")) }
            }
        /**
         * The provider only serves reads: inserts return null and deletes or updates report zero
         * rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aCallerGroupOfAPickedContactAndATuneIsSavedAndListed() {
        AppHost.backend.post("/_stub/reset", "{}")
        AppHost.signIn(NUMBER)
        val tunes = myTunes()
        Screen.await { shows(tunes, "Shwe Yaung Nay") }
        // A fresh account with CRBT off and a two-tune collection, so enabling CRBT and picking a
        // tune start from known values.
        AppHost.backend.post("/_stub/account", """{"msisdn": "$NUMBER", "tunes": {"crbt": 0, "rrbt": 0,
            "collection": ["T1001", "T1003"], "special": [], "groups": [], "transactions": [],
            "default": {"crbt": [], "rrbt": []}}}""")
        tap(tunes, "My Account")
        tap(tunes, "CRBT")
        // CRBT turned on (its add buttons work only while it is on)
        views(top(tunes)).filterIsInstance<android.widget.CompoundButton>().first { it.isShown }.performClick()
        Screen.settle(1000)
        tap(tunes, "Buy now")
        tap(tunes, "OK")
        Screen.await { shows(tunes, "CRBT is on.") }
        tap(tunes, "Add caller group")
        type(tunes, "Family")
        // a contact picked from the phone's contacts
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(tunes.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        tap(tunes, "Add contact")
        // The app starts a picker for a result. The test answers it directly with contact 7's URI,
        // the id the fake provider reports.
        val pick = shadowOf(tunes).nextStartedActivityForResult
        shadowOf(tunes).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")))
        Screen.await { shows(tunes, "Aye Aye") }
        tap(tunes, "Add tune")
        val title = views(top(tunes)).first { it is TextView && it.isShown && it.text.toString() == "Sunrise Melody" }
        // Same row layout as the default-configuration picker: the btnShare button is found under
        // the title's grandparent.
        views(title.parent.parent as View).first { it.id == mm.cws.telenor.app.R.id.btnShare }.performClick()
        Screen.settle(1000)
        Screen.show(tunes, "mytune-caller-group")
        tap(tunes, "Save")
        Screen.await { shows(tunes, "Caller group saved") }
        // Only one group was saved, so it is entry 0. Its members hold just the number from the
        // fake provider's phone row, and its tunes hold the picked one.
        val group = account()["tunes"].asJsonObject["groups"].asJsonArray[0].asJsonObject
        assertEquals(listOf("Family", "[{\"msisdn\":\"09795550001\"}]", "[\"T1003\"]"),
            listOf(group["groupName"].asString, group["memberList"].toString(), group["tuneList"].toString()))
        tap(tunes, "OK")
        // back on the CRBT tab, which reloads the account (the service's popup above it shows again on the way back)
        Screen.await { Screen.texts(tunes.window.decorView).containsAll(listOf("Family", "Add caller group")) }
        Screen.show(tunes, "mytune-caller-groups")
    }

    /**
     * Runs from the tune list the purchase test leaves showing. A malformed number is refused, a
     * valid one is added and checked in the stub, then it is removed from the CRBT tab.
     */
    private fun callers(tunes: MyTuneActivity) {
        tap(tunes, "Shwe Yaung Nay")
        tap(tunes, "Special caller ID")
        // A five-digit number, which the backend refuses with the message awaited below.
        type(tunes, "12345")
        tap(tunes, "Add")
        Screen.await { shows(tunes, "Invalid number") }
        Screen.show(tunes, "mytune-caller-malformed")
        tap(tunes, "OK")
        type(tunes, "09781234567")
        tap(tunes, "Add")
        Screen.await { shows(tunes, "Special caller added") }
        // The stub's special list holds the added number as its first entry.
        assertEquals("09781234567", account()["tunes"].asJsonObject["special"].asJsonArray[0].asJsonObject["msisdn"].asString)
        tap(tunes, "OK")
        // Closes the tune's popup so My Account on the home can be tapped.
        views(top(tunes)).first { it.contentDescription == "Close" && it.isShown }.performClick()
        Screen.settle(1000)

        tap(tunes, "My Account")
        tap(tunes, "CRBT")
        Screen.await { shows(tunes, "09781234567") }
        Screen.show(tunes, "mytune-callers")
        // The row's delete icon is found by its content description. It opens a confirmation whose
        // DELETE button does the removal.
        val delete = views(top(tunes)).first { it.contentDescription == "DELETE" && it.isShown }
        delete.performClick()
        Screen.settle(1000)
        tap(tunes, "DELETE")
        Screen.await { shows(tunes, "Special caller removed") }
        // An empty special list shows the stub dropped the caller.
        assertEquals(0, account()["tunes"].asJsonObject["special"].asJsonArray.size())
    }
}
