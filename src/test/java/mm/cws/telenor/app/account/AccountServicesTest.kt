/*
 * Drives the account services through the dashboard under Robolectric, against the host's stub
 * backend. Each test signs in a fixed number, sometimes again with its own profile, and starts the
 * dashboard through Launched, which closes it afterwards. Steps wait on Screen.settle or
 * Screen.await, and read dialogs from Robolectric's latest shown dialog. account() re-reads the
 * stub's stored record after each change to confirm it reached the backend. Taps meant to land on
 * a dialog first move the clock forward one second.
 */
package mm.cws.telenor.app.account

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import unnamed.DataOptionsFragment
import unnamed.R
import unnamed.ResourceIds

/**
 * The account services, each reached the way the app offers it (a settings item, a home
 * card): a setting changed reaches the backend and shows changed when the screen is opened again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class AccountServicesTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend
    /**
     * Owns whatever activity start launches, and closes it in closeScreen.
     */
    private val launched = Launched()

    @Before
    fun signedIn() {
        // Runs before each test; a test that needs another profile signs in again with its own
        // JSON.
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() = launched.close()

    /**
     * Opens the dashboard, waits for its start-up loads, and switches to the settings tab.
     */
    private fun settingsTab(): AtomDashboardHostActivity {
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.settle(5000)
        activity.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.settle(3000)
        return activity
    }

    /**
     * Parsed anew on every call, so each assertion sees the stub's state at that moment.
     */
    private fun account(): JsonObject = Gson().fromJson(backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)

    /** The switch of the service row titled [label] on the service-settings screen. */
    private fun serviceSwitch(activity: AtomDashboardHostActivity, label: String): SwitchCompat {
        // Assigned inside the await block and read only after await has returned, which happens
        // once a matching row was found.
        lateinit var found: SwitchCompat
        // Retries until the list is attached and one of its laid-out rows shows the label; before
        // the list exists, the check answers false.
        Screen.await {
            val list = activity.findViewById<RecyclerView?>(R.id.recycler) ?: return@await false
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                Screen.texts(row).contains(label)
            }?.let { found = it.findViewById(ResourceIds.switchButton) } != null
        }
        return found
    }

    @Test
    fun aServiceSwitchedOnReachesTheBackendAndShowsOnWhenReopened() {
        val activity = settingsTab()
        Screen.await { Ui.hasText(activity, "Service settings") }
        Ui.click(activity, "Service settings")
        Screen.settle(3000)
        val roaming = serviceSwitch(activity, "International roaming")
        // The stub starts with roaming off.
        assertEquals(false, roaming.isChecked)

        roaming.performClick()
        Screen.settle(500)
        // Switching a service on first asks for confirmation in an AlertDialog.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Screen.texts(confirm.window!!.decorView).contains("Turn on International roaming?"))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(3000)
        // The backend must now hold roaming as 1 among the number's services.
        assertEquals(1, account().getAsJsonObject("services")["roaming"].asInt)
        Screen.show(activity, "service-settings-changed")

        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(ResourceIds.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        Screen.settle(2000)
        // Reopening the screen reloads it, so the switch below reflects the backend rather than
        // the earlier tap.
        activity.findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.settle(3000)
        Screen.await { Ui.hasText(activity, "Service settings") }
        Ui.click(activity, "Service settings")
        Screen.settle(3000)
        assertEquals(true, serviceSwitch(activity, "International roaming").isChecked)
    }

    /** The home's Speed+ card (a server card linking turbo-speed) opens the Speed+ screen. */
    private fun speedPlusFromTheHome(activity: AtomDashboardHostActivity) {
        Screen.await { Ui.hasText(activity, "Speed+") }
        Ui.click(activity, "Speed+")
        // Waits until the card's link has moved navigation to the Speed+ destination.
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.turboSpeedFragment }
        Screen.settle(3000)
    }

    @Test
    fun speedPlusSubscribedFromItsCardIsChargedAndShowsOnWhenReopened() {
        // Each pair is a card's title and its link; only the first card matters to these tests.
        backend.post("/_stub/settings", """{"dashboardCards":[["Speed+","turbo-speed"],["Top up","topup"]]}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        speedPlusFromTheHome(activity)
        val subscribe = activity.findViewById<View>(mm.cws.telenor.app.R.id.btnSubscribe)
        // The subscribe button shows while the number is not subscribed.
        assertEquals(View.VISIBLE, subscribe.visibility)

        subscribe.performClick()
        Screen.settle(500)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(Screen.texts(confirm.window!!.decorView).any { "500 Ks a month" in it })
        // a second later, as a tap on the dialog comes (the session refuses taps 400 ms apart)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        confirm.findViewById<View>(mm.cws.telenor.app.R.id.btnBuyNow).performClick()
        Screen.settle(3000)
        val done = ShadowDialog.getLatestDialog()
        assertTrue(Screen.texts(done.window!!.decorView).contains("Speed+ is on"))
        Screen.show(activity, "speed-plus-subscribed")
        // The flag must be 1, and the balance must have dropped by 500: the stub's starting
        // balance of 5000 leaves 4500, just as the VAS test's 50 Ks charge leaves 4950.
        assertEquals(1, account()["turboSpeed"].asInt)
        assertEquals(4500.0, account()["balance"].asDouble, 0.0)

        done.findViewById<View>(mm.cws.telenor.app.R.id.btnOk).performClick()
        Screen.settle(2000)
        speedPlusFromTheHome(activity)
        assertTrue(Screen.texts(activity.window.decorView).any { "Speed+ is on." in it })
        // Once subscribed, the screen hides the subscribe button.
        assertEquals(View.GONE, activity.findViewById<View>(mm.cws.telenor.app.R.id.btnSubscribe).visibility)
    }

    @Test
    fun speedPlusLaterSchedulesItsReminder() {
        backend.post("/_stub/settings", """{"dashboardCards":[["Speed+","turbo-speed"],["Top up","topup"]]}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        speedPlusFromTheHome(activity)
        activity.findViewById<View>(mm.cws.telenor.app.R.id.btnSubscribeLater).performClick()
        Screen.settle(1000)
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("We will remind you about Speed+."))
        // Later must leave exactly one enqueued WorkManager job: the reminder.
        val work = WorkManager.getInstance(activity).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        assertEquals(1, work.size)
        // A missing flag counts as 0, so the test also passes when the backend never wrote the
        // field.
        assertEquals(0, account()["turboSpeed"]?.asInt ?: 0)
    }

    /** Taps, a second after the last tap (the session refuses taps 400 ms apart). */
    private fun tap(view: View) {
        // One second is well past the session's 400 ms refusal window, so the tap is accepted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        Screen.settle(3000)
    }

    /** Taps the view that shows [text] under [root], or the nearest clickable one around it. */
    private fun tap(root: View, text: String) {
        // Depth-first, trying children from last to first, so a view drawn on top is found before
        // one beneath it; invisible views and their subtrees are skipped.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(root) ?: error("no view shows \"$text\"")
        // Climbs from the matched text to the nearest clickable ancestor, because a row's label
        // may not take clicks itself.
        while (view != null && !view.isClickable) view = view.parent as? View
        // Throws if neither the view nor any ancestor is clickable.
        tap(view!!)
    }

    /**
     * Nothing in the program opens the VAS screen (no route names it): the test lays it over the
     * dashboard's graph in the legacy container, where its pages look for it.
     */
    private fun openVas(activity: AtomDashboardHostActivity) {
        // Added to the back stack, so a later back press removes the VAS screen again.
        activity.supportFragmentManager.beginTransaction()
            .replace(mm.cws.telenor.app.R.id.container, mm.cws.telenor.app.mvp.view.account.vas.VasFragment())
            .addToBackStack(null).commit()
        Screen.settle(3000)
    }

    @Test
    fun aVasSubscribedFromAvailableIsChargedListedWhenReopenedAndUnsubscribed() {
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        openVas(activity)
        val root = activity.window.decorView
        // The stub starts the number with no value-added services.
        assertTrue("You have no value-added services." in Screen.texts(root))
        tap(root, "Available")
        Screen.await { "Horoscope" in Screen.texts(root) }
        Screen.show(activity, "vas-available")
        tap(root, "Horoscope")
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(Screen.texts(confirm.window!!.decorView).contains("You will be charged 50 Ks for Horoscope."))
        tap(confirm.findViewById(mm.cws.telenor.app.R.id.btnConfirm))
        val done = ShadowDialog.getLatestDialog()
        assertTrue(Screen.texts(done.window!!.decorView).contains("You have subscribed to Horoscope."))
        // The subscription is stored under Horoscope's offer id as the account's first VAS entry.
        assertEquals("VASHORO", account().getAsJsonArray("vas")[0].asJsonObject["offerId"].asString)
        // The 50 Ks charge takes the starting 5000 down to 4950.
        assertEquals(4950.0, account()["balance"].asDouble, 0.0)
        tap(done.findViewById(mm.cws.telenor.app.R.id.btnSwitchPlan))

        // Pops the VAS screen so that openVas builds it again with freshly loaded data.
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle(2000)
        openVas(activity)
        Screen.await { "Horoscope" in Screen.texts(root) }
        Screen.show(activity, "vas-subscribed")
        // Tapping a service the number already holds offers to unsubscribe instead.
        tap(root, "Horoscope")
        tap(ShadowDialog.getLatestDialog().findViewById(mm.cws.telenor.app.R.id.btnConfirm))
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("You have unsubscribed from Horoscope."))
        // The backend's VAS list must be empty again.
        assertEquals(0, account().getAsJsonArray("vas").size())
    }

    @Test
    fun aPostpaidNumbersPlanOpensFromTheSettingsTabWithItsDetails() {
        // Signs in again as a postpaid number on plan 2.
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","payType":"postpaid","planId":2,"planTitle":"Postpaid 10000"}""")
        val activity = settingsTab()
        Screen.await { Ui.hasText(activity, "Postpaid 10000") }
        Ui.click(activity, "Postpaid 10000")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.pre2postPlanDetailsFragment }
        Screen.settle(3000)
        val texts = Screen.texts(activity.window.decorView)
        Screen.show(activity, "postpaid-plan")
        // All the plan's details must appear: title, billing cycle, data, pay-as-you-go and the
        // call rate.
        assertTrue(texts.containsAll(listOf("Postpaid 10000", "Every month", "10 GB", "Pay as you go", "Calls", "25 Ks/min")))
        // A number that is already postpaid is not offered the switch to postpaid.
        assertEquals(View.GONE, activity.findViewById<View>(mm.cws.telenor.app.R.id.llSwitchPostpaid).visibility)
    }

    @Test
    fun aPrepaidNumberSwitchesItsVoicePlanFromTheSettingsTab() {
        val activity = settingsTab()
        Screen.await { Ui.hasText(activity, "Standard prepaid plan") }
        Ui.click(activity, "Standard prepaid plan")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.subscriptionFragment }
        val root = activity.window.decorView
        Screen.await { "Per-second plan" in Screen.texts(root) }
        Screen.show(activity, "prepaid-voice-plans")
        val list = activity.findViewById<RecyclerView>(mm.cws.telenor.app.R.id.recyclerViewVoicePlan)
        val row = (0 until list.childCount).map(list::getChildAt).first { "Per-second plan" in Screen.texts(it) }
        tap(row.findViewById(mm.cws.telenor.app.R.id.btnChangeToThisPlan))
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Your number is now on Per-second plan."))
        // The backend must hold both the new plan's id and its title.
        assertEquals(3, account()["planId"].asInt)
        assertEquals("Per-second plan", account()["planTitle"].asString)

        tap(ShadowDialog.getLatestDialog().findViewById(mm.cws.telenor.app.R.id.btnSwitchPlan))
        Screen.show(activity, "prepaid-voice-plan-switched")
        val now = (0 until list.childCount).map(list::getChildAt).first { "Per-second plan" in Screen.texts(it) }
        // After the switch, the row for the new plan carries the current-plan marker.
        assertEquals(View.VISIBLE, now.findViewById<View>(mm.cws.telenor.app.R.id.tvCurrentPlan).visibility)
    }

    /**
     * Returns the fragment followed by all of its descendants, depth first, so pages nested inside
     * the plan screens can be found.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /**
     * Tests that recreate the activity build it themselves, so closeRecreated tears it down
     * instead of Launched.
     */
    private var recreated: ActivityController<AtomDashboardHostActivity>? = null

    @After
    fun closeRecreated() {
        recreated?.let { runCatching { it.pause().stop().destroy() } }
    }

    /** The prepaid plans opened from the settings tab, then the screen rebuilt as after a rotation. */
    private fun plansRecreated(): ActivityController<AtomDashboardHostActivity> {
        // Built directly rather than through Launched, because recreate needs the
        // ActivityController.
        val controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        recreated = controller
        Screen.settle(5000)
        controller.get().findViewById<View>(ResourceIds.settingsFragment).performClick()
        Screen.await { Ui.hasText(controller.get(), "Standard prepaid plan") }
        Ui.click(controller.get(), "Standard prepaid plan")
        Screen.await { "Per-second plan" in Screen.texts(controller.get().window.decorView) }
        // Destroys the activity and builds it again as a configuration change would;
        // controller.get() then returns the new instance.
        controller.recreate()
        Screen.settle(3000)
        return controller
    }

    @Test
    fun theDataOptionsPageStillLoadsAfterTheScreenIsRecreated() {
        val activity = plansRecreated().get()
        // single() fails the test if recreation left no DataOptionsFragment or more than one.
        val page = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<DataOptionsFragment>().single()
        // The page counts as loaded once its progress view is gone.
        Screen.await { page.requireView().findViewById<View>(mm.cws.telenor.app.R.id.progressView).visibility == View.GONE }
    }

    @Test
    fun theVoicePlanPageStillSwitchesAndReloadsAfterTheScreenIsRecreated() {
        val activity = plansRecreated().get()
        Screen.await { "Per-second plan" in Screen.texts(activity.window.decorView) }
        // Looked up on the recreated activity, since views belonging to the old instance are gone.
        val list = activity.findViewById<RecyclerView>(mm.cws.telenor.app.R.id.recyclerViewVoicePlan)
        val row = (0 until list.childCount).map(list::getChildAt).first { "Per-second plan" in Screen.texts(it) }
        tap(row.findViewById(mm.cws.telenor.app.R.id.btnChangeToThisPlan))
        tap(ShadowDialog.getLatestDialog().findViewById(mm.cws.telenor.app.R.id.btnSwitchPlan))
        val now = (0 until list.childCount).map(list::getChildAt).first { "Per-second plan" in Screen.texts(it) }
        assertEquals(View.VISIBLE, now.findViewById<View>(mm.cws.telenor.app.R.id.tvCurrentPlan).visibility)
    }

    /** The switch from prepaid, as the shop's postpaid plans open it (its arguments isSwitchPlan and id). */
    @Test
    fun aPrepaidNumberSwitchesToPostpaidFromThePlanDetails() {
        // Starts with a balance of 20000, so there is enough to switch.
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","balance":20000}""")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.settle(5000)
        // Navigates with the same arguments the shop's postpaid plans pass: isSwitchPlan set and
        // plan id 2.
        activity.navController.navigate(ResourceIds.pre2postPlanDetailsFragment,
            android.os.Bundle().apply { putBoolean("isSwitchPlan", true); putInt("id", 2) })
        Screen.await { "Switching to postpaid" in Screen.texts(activity.window.decorView) }
        Screen.show(activity, "postpaid-switch")
        tap(activity.findViewById(mm.cws.telenor.app.R.id.btnSwitchToPostpaid))
        tap(ShadowDialog.getLatestDialog().findViewById(mm.cws.telenor.app.R.id.btnOK))
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Your number is now on Postpaid 10000."))
        assertEquals("postpaid", account()["payType"].asString)
        // After the switch, the backend must hold a balance of 10000, down from the 20000 the test
        // signed in with.
        assertEquals(10000.0, account()["balance"].asDouble, 0.0)
    }

    @Test
    fun theSwitchToPostpaidIsRefusedOnTooLittleBalance() {
        // Uses the default stub balance, which the screen must judge too low for the switch.
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        Screen.settle(5000)
        activity.navController.navigate(ResourceIds.pre2postPlanDetailsFragment,
            android.os.Bundle().apply { putBoolean("isSwitchPlan", true); putInt("id", 2) })
        Screen.await { "Switching to postpaid" in Screen.texts(activity.window.decorView) }
        tap(activity.findViewById(mm.cws.telenor.app.R.id.btnSwitchToPostpaid))
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Insufficient balance"))
        // The refusal must leave the number prepaid on the backend.
        assertEquals("prepaid", account()["payType"].asString)
    }
}
