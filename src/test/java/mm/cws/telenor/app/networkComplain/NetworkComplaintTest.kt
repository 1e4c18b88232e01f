package mm.cws.telenor.app.networkComplain

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.Duration
import java.util.Calendar
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ResourceIds

/**
 * The network complaint, opened from the settings page's item: a complaint for
 * one's own number, through the terms, the location, both forms (an empty first form gets the
 * code's message), is filed with the backend and listed in the complaint status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class NetworkComplaintTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /** Taps [node], or the clickable node around it. */
    private fun tap(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        Screen.settle(1500)
    }

    /** Taps the last node showing exactly [text] ("Outdoor", not the group's title holding it). */
    private fun tap(activity: Activity, text: String) =
        tap(Ui.nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text })

    /** Opens the dropdown under the row titled [title] and picks [item] from its menu. */
    private fun pick(activity: Activity, title: String, item: String) {
        val nodes = Ui.nodes(activity)
        val row = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == title }
        tap(nodes.drop(row).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        tap(activity, item)
    }

    @Test
    fun aComplaintForOnesOwnNumberIsFiledAndListed() {
        // an open dropdown's popup asks for a frame after every frame: frames a display's time apart
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        AppHost.signIn(NUMBER)
        // the device is in Kamayut, Yangon, with its location on and allowed to the app
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        Screen.settle(5000)
        home.findViewById<View>(ResourceIds.settingsFragment)!!.performClick()
        Screen.settle(3000)
        Screen.await { Ui.hasText(home, "Report a network problem") }
        Ui.click(home, "Report a network problem")
        val nc = Screen.follow(home)
        assertTrue(nc is NetworkComplainActivity)
        // the screen reads its own location manager; the host keeps a fix a manager
        val locations = nc.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 16.8205; longitude = 96.1285; time = System.currentTimeMillis()
        })
        Screen.settle(3000)
        // the first visit's three onboarding pages, then the dashboard
        repeat(3) {
            tap(Ui.nodes(nc).first { it.config.getOrNull(SemanticsProperties.ContentDescription) != null })
        }
        Screen.await { Ui.hasText(nc, "For self") }
        tap(nc, "For self")
        Screen.await { Ui.hasText(nc, "AGREE") }
        tap(nc, "AGREE")
        // the location step finds the device and opens the first form for the own number
        Screen.await { Ui.hasText(nc, "Select complaint type") }
        tap(nc, "NEXT")
        assertEquals("Please fill all required fields", ShadowToast.getTextOfLatestToast())
        pick(nc, "Select complaint type", "No signal")
        pick(nc, "Select sub option", "Calls drop")
        pick(nc, "Select network sub area", "Indoor")
        tap(nc, "DD/ MM/ YYYY")
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(yesterday[Calendar.YEAR], yesterday[Calendar.MONTH], yesterday[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        tap(nc, "00:00:00")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(10, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        Screen.settle(1000)
        Screen.show(nc, "network-complaint-form-1")
        tap(nc, "NEXT")
        // the second form: the location found, the backend's divisions, signs and places
        Screen.await { Ui.hasText(nc, "State/Division") }
        assertTrue(Ui.hasText(nc, "16.8205"))
        pick(nc, "State/Division", "Yangon")
        pick(nc, "City", "Kamayut")
        tap(nc, "3 bars or more")
        tap(nc, "Outdoor")
        Screen.show(nc, "network-complaint-form-2")
        tap(nc, "SUBMIT")
        Screen.await { Ui.hasText(nc, "Complaint received") }
        val account = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)
        val filed = account.getAsJsonArray("complaints")[0].asJsonObject
        assertEquals("No signal", filed["type"].asString)
        tap(nc, "Okay")
        // back on the dashboard, the complaint's status lists it
        Screen.await { Ui.hasText(nc, "Check your complaint status") }
        tap(nc, "Check your complaint status")
        Screen.await { Ui.hasText(nc, filed["name"].asString) }
        Screen.show(nc, "network-complaint-status")
        assertTrue(Ui.hasText(nc, "Received"))
        tap(nc, "See details")
        Screen.await { Ui.hasText(nc, "Complaint Number") }
        assertTrue(Ui.hasText(nc, filed["incidentDate"].asString))
    }
}
