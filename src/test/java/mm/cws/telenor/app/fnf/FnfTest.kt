package mm.cws.telenor.app.fnf

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import mm.com.atom.store.R
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.AccountSessionManager
import unnamed.ChangeAccountFragment
import unnamed.FnfOtpPresenter
import unnamed.OtpView
import unnamed.ResourceIds
import java.lang.reflect.Proxy

/** Friends and family, from the signed-in home's "Friends & Family" icon. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class FnfTest {
    companion object {
        const val NUMBER = "09791234567"
        const val MEMBER = "09797654321"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    @After
    fun closeScreen() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    private fun shows(activity: Activity, text: String) = Screen.texts(Screen.topView(activity)).any { text in it }

    private fun account(): JsonObject =
        Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$NUMBER"), JsonObject::class.java)

    /** From the home's "Friends & Family" icon to the first plan's confirmation, and confirms. */
    private fun buyTheFirstPlan(): Activity {
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val home = controller.get()
        Screen.await { Ui.hasText(home, "Friends & Family") }
        Ui.click(home, "Friends & Family")
        Screen.settle(500)
        val fnf = Screen.follow(home)
        // the plans the backend offers, one picture each; the first is FnF 2 Family
        Screen.await { (fnf.findViewById<RecyclerView>(ResourceIds.rvPackList)?.childCount ?: 0) == 2 }
        Screen.show(fnf, "fnf-plans")
        fnf.findViewById<RecyclerView>(ResourceIds.rvPackList)!!.getChildAt(0).performClick()
        Screen.await { shows(fnf, "FnF 2 Family") && shows(fnf, "5 GB") }
        Screen.show(fnf, "fnf-plan-details")
        fnf.findViewById<View>(ResourceIds.btnBuy)!!.performClick()
        Screen.await { shows(fnf, "Buy FnF 2 Family for 3000 Ks?") }
        Screen.show(fnf, "fnf-plan-confirm")
        Screen.topView(fnf).findViewById<View>(ResourceIds.btnConfirm)!!.performClick()
        return fnf
    }

    /** The home icon opens the FnF plans; a plan bought from its details registers the number. */
    @Test
    fun aPlanBoughtFromTheHomeIconRegistersTheNumber() {
        val fnf = buyTheFirstPlan()
        Screen.await { account().has("fnf") }
        Screen.settle(1000)
        Screen.show(fnf, "fnf-registered")
        assertEquals("1", account().getAsJsonObject("fnf").get("fnfType").asString)
        assertEquals(2000.0, account().get("balance").asDouble, 0.01)
    }

    /** The backend's answer to a balance below the plan's price is shown, and nothing is registered. */
    @Test
    fun aBalanceBelowThePriceShowsTheBackendsMessage() {
        AppHost.backend.post("/_stub/account", """{"msisdn":"$NUMBER","balance":1000}""")
        buyTheFirstPlan()
        Screen.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your main balance is not enough for FnF 2 Family (3000 Ks).", ShadowToast.getTextOfLatestToast())
        assertFalse(account().has("fnf"))
        assertEquals(1000.0, account().get("balance").asDouble, 0.01)
    }

    /** FnF management: the registered number's icon opens its plan; a member added there is kept and listed. */
    @Test
    fun aMemberAddedFromTheManagementScreenIsListed() {
        val fnf = addAMember()
        Screen.show(fnf, "fnf-member-added")
        assertTrue(shows(fnf, "09797654321"))
    }

    /** Buys the first plan, reopens the icon (now the management screen) and adds MEMBER there. */
    private fun addAMember(): Activity {
        buyTheFirstPlan()
        Screen.await { account().has("fnf") }
        runCatching { controller.pause().stop().destroy() }
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val home = controller.get()
        Screen.await { Ui.hasText(home, "Friends & Family") }
        Ui.click(home, "Friends & Family")
        Screen.settle(500)
        val fnf = Screen.follow(home)
        Screen.await { fnf.findViewById<View>(R.id.btnAddMember)?.isShown == true }
        Screen.show(fnf, "fnf-management")
        fnf.findViewById<View>(R.id.btnAddMember)!!.performClick()
        Screen.await { fnf.findViewById<EditText>(R.id.numberInput) != null }
        fnf.findViewById<EditText>(R.id.numberInput)!!.setText(MEMBER)
        fnf.findViewById<View>(R.id.addButton)!!.performClick()
        Screen.await { account().getAsJsonObject("fnf").getAsJsonArray("members").size() == 1 }
        assertEquals("959797654321", account().getAsJsonObject("fnf").getAsJsonArray("members")[0].asString)
        fnf.onBackPressed()
        Screen.await { (fnf.findViewById<RecyclerView>(R.id.rvSharedAccounts)?.childCount ?: 0) == 1 }
        Screen.settle(500)
        return fnf
    }

    /** From a member added to the share's code step: 100 MB to MEMBER. */
    private fun shareCodeStep(): Activity {
        val fnf = addAMember()
        fnf.findViewById<View>(R.id.imageOne)!!.performClick()
        Screen.await { (fnf.findViewById<ViewGroup>(R.id.llShareMembers)?.childCount ?: 0) == 1 }
        fnf.findViewById<EditText>(R.id.etShareAmount)!!.setText("100")
        Screen.show(fnf, "fnf-share")
        fnf.findViewById<ViewGroup>(R.id.llShareMembers)!!.getChildAt(0).performClick()
        Screen.await { fnf.findViewById<EditText>(R.id.etOtp1) != null }
        Screen.settle(500)
        return fnf
    }

    private fun typeCode(fnf: Activity, otp: String) =
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4).forEachIndexed { i, id ->
            fnf.findViewById<EditText>(id)!!.setText(otp[i].toString())
            Screen.settle(200)
        }

    /** Data share: the number's share icon, an amount and a member ask the backend for a code and open
     *  the code step; the backend's code typed there moves the data. */
    @Test
    fun aShareWithTheBackendsCodeMovesTheData() {
        val fnf = shareCodeStep()
        val data = account().get("data").asDouble
        Screen.show(fnf, "fnf-share-code")
        // the backend holds the share and made a code for the sharing number; the code step asks for it
        assertEquals(100, account().getAsJsonObject("fnfShares").getAsJsonObject("1").get("amount").asInt)
        assertTrue(shows(fnf, "We have sent an OTP to"))
        assertEquals(data, account().get("data").asDouble, 0.01)
        // the code the backend sent, typed into the code step, moves the data
        val otp = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        typeCode(fnf, otp)
        Screen.await { shows(fnf, "Data shared") }
        assertEquals(data - 100, account().get("data").asDouble, 0.01)
        Screen.show(fnf, "fnf-shared")
    }

    /** The backend's answer to the right share code reaches the code step as the share's result, not as a wrong code. */
    @Test
    fun aRightShareCodeIsShownAsTheResult() {
        shareCodeStep()
        val otp = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        val requestId = account().getAsJsonObject("fnfShares").keySet().first().toInt()
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(OtpView::class.java.classLoader, arrayOf(OtpView::class.java)) { _, m, args ->
            calls += m.name + args.orEmpty().toList(); null
        } as OtpView
        FnfOtpPresenter(AccountSessionManager.getDataManager()).apply { setView(view) }.validateOtp(otp, requestId)
        Screen.await { calls.any { it.startsWith("show") && it != "showProgress[]" } }
        assertEquals("showMessageDialog[Data shared, 100 MB was shared with $MEMBER.]", calls.last())
    }

    /** A wrong code typed at the share's code step shows the backend's message and moves nothing. */
    @Test
    fun aWrongShareCodeShowsTheBackendsMessage() {
        val fnf = shareCodeStep()
        val data = account().get("data").asDouble
        val otp = Gson().fromJson(AppHost.backend.get("/_stub/otp?msisdn=$NUMBER"), JsonObject::class.java)["otp"].asString
        typeCode(fnf, otp.map { '0' + ((it - '0' + 1) % 10) }.joinToString(""))
        Screen.await { shows(fnf, "The code you entered is not correct.") }
        Screen.show(fnf, "fnf-share-wrong-code")
        assertEquals(data, account().get("data").asDouble, 0.01)
    }

    /** The change-number screen's choose-contact control opens the phone's contact picker. */
    @Test
    fun theChangeNumberScreensContactControlOpensThePicker() {
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val home = controller.get()
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        home.supportFragmentManager.beginTransaction()
            .replace(R.id.container, ChangeAccountFragment.newInstance("1", "CHANGE", MEMBER))
            .addToBackStack(null).commit()
        Screen.await { home.findViewById<View>(R.id.llChooseContact)?.isShown == true }
        home.findViewById<View>(R.id.llChooseContact)!!.performClick()
        // what the home asked for before (permission requests) comes first
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), Intent.ACTION_PICK in started)
    }
}
