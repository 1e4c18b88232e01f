package mm.cws.telenor.app.homepage.dashboard

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * The home's cards open their features through the link router: a service icon's
 * server link reaches its destination on the dashboard's graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DashboardCardsTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    @Before
    fun signedIn() {
        AppHost.signIn(NUMBER)
    }

    private val launched = Launched()

    @After
    fun closeScreen() = launched.close()


    @Test
    fun theUsageIconOpensTheUsageScreen() {
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        // the server's "Usage" icon links https://app.example/usage
        Screen.await { Ui.hasText(activity, "Usage") }
        Ui.click(activity, "Usage")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.usageHistoryFragment }
        assertEquals(ResourceIds.usageHistoryFragment, activity.navController.currentDestination?.id)
    }

    /** A card item with an image and a button, as the server sends it, can be written as a serializable extra. */
    @Test
    fun aCardItemWithAButtonSerializes() {
        val item = Gson().fromJson(
            """{"link":"card/3","image":{"3x":"a3.png","2x":"a2.png"},"consentPopUpForCharging":{"title":"Pay?"},"multiButton":[{"link":"card/4",""" +
                """"buttonImage":{"3x":"b3.png","2x":"b2.png"},"gifText":{"leftUp":"Win"}}]}""",
            GetCardsReDesignGetCardsReDesignData::class.java
        )
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(item)
    }
}
