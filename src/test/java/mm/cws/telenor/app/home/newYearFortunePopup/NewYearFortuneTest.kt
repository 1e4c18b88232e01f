package mm.cws.telenor.app.home.newYearFortunePopup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import unnamed.HomePopupState
import java.time.Duration

/** The New-Year fortune dialog, from a home icon linking `new-year-fortune`. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class NewYearFortuneTest {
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

    /** The icon opens the dialog, which holds the backend's ticket count (one per pack on the account). */
    @Test
    fun theHomeIconOpensTheDialogWithTheBackendsTickets() {
        // the dialog's spinner animates until its picture loads: frames a display's time apart
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        AppHost.signIn(NUMBER)
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["Lucky draw","new-year-fortune"],
            ["Top up","topup"],["Buy packs","shop"],["Usage","usage"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Lucky draw") }
        Ui.click(home, "Lucky draw")
        Screen.await { home.supportFragmentManager.findFragmentByTag("NewYearFortuneDialog") != null }
        val dialog = home.supportFragmentManager.findFragmentByTag("NewYearFortuneDialog") as DialogFragment
        val state = ViewModelProvider(dialog)[NewYearFortuneViewModel::class.java].uiState
        Screen.await { state.value.data != null }
        assertEquals("Tickets count (3)", state.value.data!!.ticketTitleV2)
        // the tickets box shows once the backend's picture has loaded
        Screen.await { Ui.hasText(home, "Tickets count (3)") }
        Screen.show(home, "new-year-fortune")
    }

    /** Once another popup has shown and the fortune is closed, a star status change makes its popup due. */
    @Test
    fun closingTheFortuneLetsTheStarStatusPopupComeDue() {
        var due = false
        HomePopupState.popupLiveData.observeForever { due = it }
        HomePopupState.setShowing()
        Screen.settle(100)
        HomePopupState.onNewYearFortuneShown()
        Screen.settle(100)
        HomePopupState.onStarStatusChanged()
        Screen.settle(100)
        assertEquals(true, due)
    }
}
