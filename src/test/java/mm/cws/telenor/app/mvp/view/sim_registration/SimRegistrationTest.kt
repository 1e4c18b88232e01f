/*
 * Runs SIM registration end to end in the dashboard activity for a national and for a foreigner,
 * and checks a rotation of the registration opened from loyalty. registration signs in, starts the
 * activity through Launched, grants camera and storage permissions, registers a camera app and
 * walks the drawer's Help to the registration pager; closeScreen closes what Launched started.
 * Both forms are filled in the same order: ID number, check, a submit without a name to see the
 * toast, then the name, a galleryPhoto fed back as the picker's result, the terms, and submit. The
 * backend's account must then hold the ID number and an imageFront field.
 */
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
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import mm.com.atom.store.R
import unnamed.ForeignerFragment
import unnamed.ResourceIds

/**
 * SIM registration: Help's "SIM registration" opens the registration; a
 * national's form, with the ID checked, the code's message for a missing name, and the ID photo
 * picked from the gallery, is sent as multipart and the backend registers the number to the ID.
 * The foreigner tab: a passport checked, the empty name's message, the passport page's photo from
 * the gallery, and the registration recorded to the passport number.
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

    /**
     * Owns the activity started by registration, so closeScreen can close it after each test.
     */
    private val launched = Launched()

    @After
    fun closeScreen() = launched.close()

    /** A photo in the gallery: a plain JPEG standing for an ID's page. */
    private fun galleryPhoto(): Uri {
        // A 64 by 40 light grey bitmap, written as JPEG at quality 90 into the app's cache dir;
        // the same file is overwritten on each call.
        val bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "id-front.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** Signed in as [number], the drawer's Help, then its "SIM registration". */
    private fun registration(number: String): AtomDashboardHostActivity {
        AppHost.signIn(number)
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        // Granted on the application's shadow before the photo picker needs them.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // the device has a camera app (the photo chooser offers itself only then)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" } })
        // Five seconds of settling lets the signed-in home finish loading before the drawer is
        // used.
        Screen.settle(5000)
        // performIdentifierAction runs the Help item's menu action directly, without opening the
        // drawer.
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.performIdentifierAction(ResourceIds.menu_help, 0)
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.helpFragment }
        // The row may show after the destination changes, so it gets its own await.
        Screen.await { activity.findViewById<View>(ResourceIds.llSimReg)?.isShown == true }
        activity.findViewById<View>(ResourceIds.llSimReg).performClick()
        Screen.await { activity.navController.currentDestination?.id == R.id.simRegViewPager }
        return activity
    }

    @Test
    fun aNationalsRegistrationWithItsIdPhotoIsRecordedByTheBackend() {
        val activity = registration(NUMBER)
        // The spinner's adapter is filled later; 5 entries is when setSelection(2) below has its
        // item.
        Screen.await { activity.findViewById<Spinner>(R.id.spinnerIdType)?.adapter?.count == 5 }

        activity.findViewById<Spinner>(R.id.spinnerIdType).setSelection(2) // Driving licence
        Screen.settle(500)
        activity.findViewById<EditText>(R.id.etIdNumber).setText("B/12345/20")
        activity.findViewById<View>(R.id.btnCheckId).performClick()
        // Submit turning enabled after btnCheckId is what the test takes as the check's result.
        Screen.await { activity.findViewById<View>(R.id.btnSubmit).isEnabled }
        // a missing name: the form's own message, nothing sent
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        // ShadowToast returns the text of the last toast shown; the name is still empty here.
        assertEquals("Please enter your full name.", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.etFullName).setText("Aung Aung")
        activity.findViewById<View>(R.id.tvFrontPhoto).performClick()
        // The photo click shows a dialog; its tvGallery option starts a picker activity for a
        // result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery).performClick()
        // nextStartedActivityForResult takes that picker's intent, and receiveResult answers it
        // with the JPEG's Uri as if it had been picked.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto()))
        Screen.settle(500)
        // The terms are set straight on the CheckBox, without a click.
        activity.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        Screen.await { "Your SIM registration to B/12345/20 is in progress." in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "sim-registration")

        val account = AppHost.backend.get("/_stub/account?msisdn=$NUMBER")
        // A plain text search in the account JSON; the account string is also the failure message.
        assertTrue(account, "\"idNumber\": \"B/12345/20\"" in account && "\"imageFront\"" in account)
    }

    /** Opened from loyalty, the registration is rebuilt on a rotation without a loyalty screen added. */
    @Test
    fun theRegistrationOpenedFromLoyaltySurvivesARotation() {
        AppHost.signIn(NUMBER)
        val controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        try {
            Screen.settle(5000)
            // Navigates straight to the pager with isFromLoyalty true, skipping Help.
            controller.get().navController.navigate(R.id.simRegViewPager, android.os.Bundle().apply { putBoolean("isFromLoyalty", true) })
            // Two tabs mean the pager's national and foreigner pages are built.
            Screen.await { controller.get().findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
            // recreate runs the activity through a configuration change, rebuilding its fragments
            // from saved state.
            controller.recreate()
            Screen.settle(3000)
            val fragments = controller.get().supportFragmentManager.fragments.flatMap { it.all() }
            // The whole fragment tree after rebuilding must hold a SimRegViewPager and no fragment
            // tagged LoyaltyHomeFragment.
            assertTrue(fragments.any { it is SimRegViewPager } && fragments.none { it.tag == "LoyaltyHomeFragment" })
        } finally {
            // The activity is destroyed in finally whether or not the asserts pass; errors while
            // tearing down are swallowed.
            runCatching { controller.pause().stop().destroy() }
        }
    }

    /**
     * Depth first: the fragment itself, then each child's own list, so pages nested inside the
     * pager are included.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun aForeignersPassportRegistrationIsRecordedByTheBackend() {
        val number = "09791234568" // another account than the national's
        val activity = registration(number)
        Screen.await { activity.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
        // getTabAt(1) is the second tab, the foreigner's form; the !! throws if there is none.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        Screen.settle(500)
        // single() throws unless exactly one ForeignerFragment exists; its view scopes the lookups
        // below.
        val form = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<ForeignerFragment>().single().requireView()
        Screen.await { form.isShown }

        // Looked up inside form, because the national page may still be attached and uses the same
        // ids, such as etIdNumber and btnSubmit.
        form.findViewById<EditText>(R.id.etIdNumber).setText("MA1234567")
        form.findViewById<View>(R.id.btnCheckReg).performClick()
        Screen.await { form.findViewById<View>(R.id.btnSubmit).isEnabled }
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please enter your full name.", ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.etFullName).setText("John Smith")
        // tvTakePhotoOne opens the same photo dialog as the national's front photo.
        form.findViewById<View>(R.id.tvTakePhotoOne).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto()))
        Screen.settle(500)
        form.findViewById<CheckBox>(R.id.cbTermsAndCond).isChecked = true
        form.findViewById<View>(R.id.btnSubmit).performClick()
        Screen.await { "Your SIM registration to MA1234567 is in progress." in Screen.texts(Screen.topView(activity)) }
        Screen.show(activity, "sim-registration-foreigner")

        val account = AppHost.backend.get("/_stub/account?msisdn=$number")
        assertTrue(account, "\"idNumber\": \"MA1234567\"" in account && "\"imageFront\"" in account)
    }
}
