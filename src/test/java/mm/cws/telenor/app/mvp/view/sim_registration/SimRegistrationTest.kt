package mm.cws.telenor.app.mvp.view.sim_registration

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import java.io.File
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import mm.com.atom.store.R
import unnamed.ResourceIds

/**
 * SIM registration (issue 16, job 39): Help's "SIM registration" opens the registration; a
 * national's form, with the ID checked, the code's message for a missing name, and the ID photo
 * picked from the gallery, is sent as multipart and the backend registers the number to the ID.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SimRegistrationTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @After
    fun closeScreen() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    /** A photo in the gallery: a plain JPEG standing for the ID card's front page. */
    private fun idPhoto(): Uri {
        val bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "id-front.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aNationalsRegistrationWithItsIdPhotoIsRecordedByTheBackend() {
        AppHost.signIn(NUMBER)
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // the device has a camera app (the photo chooser offers itself only then)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" } })
        Screen.settle(5000)
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.performIdentifierAction(ResourceIds.menu_help, 0)
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.helpFragment }
        Screen.await { activity.findViewById<View>(ResourceIds.llSimReg)?.isShown == true }
        activity.findViewById<View>(ResourceIds.llSimReg).performClick()
        Screen.await { activity.navController.currentDestination?.id == R.id.simRegViewPager }
        Screen.await { activity.findViewById<Spinner>(R.id.spinnerIdType)?.adapter?.count == 5 }

        activity.findViewById<Spinner>(R.id.spinnerIdType).setSelection(2) // Driving licence
        Screen.settle(500)
        activity.findViewById<EditText>(R.id.etIdNumber).setText("B/12345/20")
        activity.findViewById<View>(R.id.btnCheckId).performClick()
        Screen.await { activity.findViewById<View>(R.id.btnSubmit).isEnabled }
        // a missing name: the form's own message, nothing sent
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please enter your full name.", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.etFullName).setText("Aung Aung")
        activity.findViewById<View>(R.id.tvFrontPhoto).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(idPhoto()))
        Screen.settle(500)
        activity.findViewById<android.widget.CheckBox>(R.id.cbTerms).isChecked = true
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        Screen.await { "Your SIM registration to B/12345/20 is in progress." in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "sim-registration")

        val account = AppHost.backend.get("/_stub/account?msisdn=$NUMBER")
        assertTrue(account, "\"idNumber\": \"B/12345/20\"" in account && "\"imageFront\"" in account)
    }
}
