package mm.cws.telenor.app.in_app_refer

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ResourceIds

/**
 * The drawer's Share page: it shows the backend's referral page; a friend's
 * number shared by SMS is recorded as invited (the request signed with the code's Checksum); the
 * "forgot to refer" dialog refuses the user's own number and shows the backend's message for a
 * number that is not a user, and records a user's number as the referrer. A friend picked from the
 * phone's contacts is invited too.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    companion object {
        const val NUMBER = "09791234567"
        const val REFERRER = "09791112223"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * A getter, so the backend is fetched from AppHost on each use rather than captured when the
     * test instance is made.
     */
    private val backend get() = AppHost.backend
    private val launched = Launched()

    @After
    fun closeScreen() = launched.close()

    /** The phone's contacts: one friend with a number. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        // Projection, selection and sort are ignored. The contacts URI gets one contact (id 7,
        // has-phone 1), and every other URI, such as the phone lookup, gets the same single number
        // and name.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            if (uri == ContactsContract.Contacts.CONTENT_URI)
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply { addRow(arrayOf("7", "1")) }
            else MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                .apply { addRow(arrayOf("09795550001", "Aye Aye")) }
        // The provider is read-only: writes change nothing and report no rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Reads from whichever dialog was shown last, so it must be called while the referral dialog
     * is still the latest.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)

    @Test
    fun aFriendIsInvitedAndTheReferrerIsRecordedFromTheDrawersSharePage() {
        AppHost.signIn(NUMBER)
        // Makes the referrer a known account, unlike 09790001112 below, which the backend has no
        // record of.
        backend.post("/_stub/account", """{"msisdn":"$REFERRER"}""")
        backend.post("/_stub/settings", """{"inAppPageShareEnable":1}""")
        // Started through launched, so the @After method closes it when the test ends.
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.settle(5000)

        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu
            .performIdentifierAction(ResourceIds.menu_share_atom_store, 0)
        Screen.await { Screen.texts(activity.window.decorView).contains("Invite your friends") }
        Screen.show(activity, "referral-share")

        // a friend's number by SMS
        activity.findViewById<EditText>(ResourceIds.etPhoneNumber).setText("09795556667")
        activity.findViewById<View>(ResourceIds.bt_share_via_sms).performClick()
        // The account stores the invitee in international form: 09795556667 loses its leading 0
        // and gains 95, giving 959795556667.
        Screen.await { backend.get("/_stub/account?msisdn=$NUMBER").contains("959795556667") }
        Screen.await { Screen.texts(Screen.topView(activity)).any { it.startsWith("We sent your invitation") } }
        // Closed before the contacts part so the next wait on "We sent your invitation" cannot
        // match this dialog.
        ShadowDialog.getLatestDialog().dismiss()

        // a friend picked from the contacts
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // Granted only after the provider is registered and before the add icon is tapped, so the
        // picker can read the fake contact.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        activity.findViewById<View>(ResourceIds.iv_contact_add).performClick()
        Screen.await { Ui.hasText(activity, "Aye Aye") }
        // Only this node's vertical centre is used, to find the clickable node on the same row.
        val row = Ui.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Aye Aye" } == true }
        // the row's tick, beside the name
        Ui.nodes(activity).filter { it.config.contains(SemanticsActions.OnClick) }
            .minBy { kotlin.math.abs(it.boundsInRoot.center.y - row.boundsInRoot.center.y) }
            .config[SemanticsActions.OnClick].action!!()
        // Lets the tick's new state settle before the screenshot and the share.
        Screen.settle(500)
        Screen.show(activity, "referral-contacts")
        Ui.click(activity, "Share via SMS")
        Screen.await { backend.get("/_stub/account?msisdn=$NUMBER").contains("959795550001") }
        Screen.await { Screen.texts(Screen.topView(activity)).any { it.startsWith("We sent your invitation") } }
        Screen.show(activity, "referral-contact-invited")
        // button1 is the dialog's positive button; pressing it returns to the share page, as the
        // next wait checks.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.menu_share_atom_store }

        // the referrer: not the own number, a number the backend does not know, then a user's number
        activity.findViewById<View>(ResourceIds.tv_did_you_forget_to_refer).performClick()
        // Gives the referral dialog time to show before its field is looked up.
        Screen.settle(1000)
        val number = ShadowDialog.getLatestDialog().findViewById<EditText>(ResourceIds.etReferralNumber)
        number.setText(NUMBER)
        // Checked straight after setText with no click, so the own-number error appears as the
        // text changes.
        assertEquals("You cannot refer your own number", dialogText(ResourceIds.tvRefferError).text.toString())
        number.setText("09790001112")
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.btnRefferNow).performClick()
        // The error comes from the backend, so it is awaited instead of read at once.
        Screen.await { dialogText(ResourceIds.tvRefferError).text.startsWith("This number is not an app user") }
        Screen.show(activity, "referral-unknown-number")

        number.setText(REFERRER)
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.btnRefferNow).performClick()
        // Matches the backend's JSON spacing and the 95-prefixed form of REFERRER.
        Screen.await { backend.get("/_stub/account?msisdn=$NUMBER").contains("\"referredBy\": \"959791112223\"") }
        Screen.await { Screen.texts(Screen.topView(activity)).any { it.startsWith("Thank you!") } }
        Screen.show(activity, "referral-recorded")
        // The link is recorded on both sides: the referrer's account lists the new user's number,
        // 959791234567.
        assertTrue(backend.get("/_stub/account?msisdn=$REFERRER").contains("959791234567"))
    }
}
