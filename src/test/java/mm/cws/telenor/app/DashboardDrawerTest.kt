/*
 * Runs the dashboard activity under Robolectric against the host's stub backend. The host is
 * prepared once per class, and each test signs in the same number before it starts. launch builds
 * and resumes the activity, then waits for its start-up loads. The helpers read the navigation
 * controller's current destination, fire drawer menu items directly, and take the next activity
 * started through the shadow application. closeScreen tears the activity down after each test.
 */
package mm.cws.telenor.app

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.navigation.NavigationView
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.login.Ui
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.HomeSessionManager
import unnamed.ResourceIds
import unnamed.AccountSessionManager

/**
 * The dashboard's drawer, its navigation graph and the settings tab's links: each drawer
 * item reaches its graph destination through the link router (or the intent it starts), Share
 * opens the share destination, a settings item opens its server link, and a link delivered to the
 * running dashboard (onNewIntent) opens its destination.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DashboardDrawerTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * A getter, so every access reads the host's current backend rather than a value captured at
     * construction.
     */
    private val backend get() = AppHost.backend
    private val dataManager: HomeSessionManager get() = AccountSessionManager.getDataManager()

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    /**
     * Set only by launch; closeScreen checks isInitialized, because a test that stops before
     * launching leaves it unset.
     */
    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    /** The test's dashboard ends (its EventBus subscription too); its last frames run. */
    @After
    fun closeScreen() {
        // Teardown errors are swallowed, so they cannot replace the test's own result.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    private fun launch(): AtomDashboardHostActivity {
        // setup() takes the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        // Gives the dashboard's start-up requests and first frames time to finish before the test
        // acts.
        Screen.settle(5000)
        return activity
    }

    /**
     * Null when the navigation controller has no current destination.
     */
    private fun destination(activity: AtomDashboardHostActivity) = activity.navController.currentDestination?.id

    private fun drawerItem(activity: AtomDashboardHostActivity, id: Int) {
        // Selects the menu item as the drawer would, without opening the drawer first.
        activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.performIdentifierAction(id, 0)
        Screen.settle(2000)
    }

    /**
     * Robolectric removes each started intent as it returns it, so successive calls return
     * successive intents.
     */
    private fun startedIntent(activity: AtomDashboardHostActivity): Intent? =
        shadowOf(activity.application).nextStartedActivity


    @Test
    fun drawerItemsReachTheirDestinations() {
        val activity = launch()
        // the store locator stays open once the user allows the location (a refusal leaves it)
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Items are visited in this order, and each one is selected from wherever the previous
        // item left the screen.
        mapOf(
            ResourceIds.menu_help to ResourceIds.helpFragment,
            ResourceIds.menu_super_number to ResourceIds.CYNFragment,
            ResourceIds.menu_call_me_back to ResourceIds.cmbFragment,
            ResourceIds.menu_store_locator to ResourceIds.storeLocationFragment,
        ).forEach { (item, target) ->
            drawerItem(activity, item)
            // The message is the menu item's resource entry name, so a failure shows which item
            // went astray.
            assertEquals(activity.resources.getResourceEntryName(item), target, destination(activity))
        }
        // the app-update button opens the store
        activity.findViewById<View>(ResourceIds.bt_app_update).performClick()
        // The intent's data must equal this store link exactly.
        assertEquals("market://details?id=mm.com.atom.store", startedIntent(activity)?.dataString)
    }

    @Test
    fun shareOpensTheShareScreenWhenTheServerEnablesIt() {
        // The stub's settings are set before launch, so the dashboard reads the share flag when it
        // starts.
        backend.post("/_stub/settings", """{"inAppPageShareEnable":1}""")
        val activity = launch()
        val share = activity.findViewById<NavigationView>(ResourceIds.nv_drawer_content).menu.findItem(ResourceIds.menu_share_atom_store)
        // The enabled flag must leave the Share item visible in the drawer.
        assertEquals(true, share.isVisible)
        drawerItem(activity, ResourceIds.menu_share_atom_store)
        // The share destination shares its id with the menu item, so the expected destination is
        // the item's own id.
        assertEquals(ResourceIds.menu_share_atom_store, destination(activity))
    }

    @Test
    fun theSettingsDeleteAccountOpensTheServersLinkInTheBrowser() {
        val activity = launch()
        // The bottom navigation item carries the settings destination's id.
        activity.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.settle(3000)
        // The settings list loads asynchronously, so the test waits until the item's text appears.
        Screen.await { Ui.hasText(activity, "Delete account") }
        Ui.click(activity, "Delete account")
        val intent = startedIntent(activity)
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        // The link must be the one the stub backend serves, opened as a plain view intent.
        assertEquals("https://www.example.com/delete-account", intent?.dataString)
    }

    @Test
    fun aLinkDeliveredToTheRunningDashboardOpensItsDestination() {
        val activity = launch()
        // Delivered through the controller, the intent reaches the existing activity's onNewIntent
        // instead of creating a second activity.
        controller.newIntent(Intent(activity, AtomDashboardHostActivity::class.java).setData(Uri.parse("https://app.example/cmb")))
        Screen.settle(2000)
        // The link's path must land on the call-me-back destination.
        assertEquals(ResourceIds.cmbFragment, destination(activity))
    }
}
