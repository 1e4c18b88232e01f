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
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.com.atom.store.R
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
import unnamed.ForeignerFragment
import unnamed.ResourceIds

/**
 * SIM registration's foreigner tab (issue 16, job 39): a passport checked, the empty name's message,
 * the passport page's photo from the gallery, and the registration recorded to the passport number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ForeignerRegistrationTest {
    companion object {
        const val NUMBER = "09791234568"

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

    private fun passportPhoto(): Uri {
        val bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "passport.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun aForeignersPassportRegistrationIsRecordedByTheBackend() {
        AppHost.signIn(NUMBER)
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" } })
        Screen.settle(5000)
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.performIdentifierAction(ResourceIds.menu_help, 0)
        Screen.await { activity.findViewById<View>(ResourceIds.llSimReg)?.isShown == true }
        activity.findViewById<View>(ResourceIds.llSimReg).performClick()
        Screen.await { activity.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        Screen.settle(500)
        val form = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<ForeignerFragment>().single().requireView()
        Screen.await { form.isShown }

        form.findViewById<EditText>(R.id.etIdNumber).setText("MA1234567")
        form.findViewById<View>(R.id.btnCheckReg).performClick()
        Screen.await { form.findViewById<View>(R.id.btnSubmit).isEnabled }
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please enter your full name.", ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.etFullName).setText("John Smith")
        form.findViewById<View>(R.id.tvTakePhotoOne).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(passportPhoto()))
        Screen.settle(500)
        form.findViewById<CheckBox>(R.id.cbTermsAndCond).isChecked = true
        form.findViewById<View>(R.id.btnSubmit).performClick()
        Screen.await { "Your SIM registration to MA1234567 is in progress." in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "sim-registration-foreigner")

        val account = AppHost.backend.get("/_stub/account?msisdn=$NUMBER")
        assertTrue(account, "\"idNumber\": \"MA1234567\"" in account && "\"imageFront\"" in account)
    }
}
