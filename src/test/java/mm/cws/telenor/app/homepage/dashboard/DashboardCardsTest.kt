package mm.cws.telenor.app.homepage.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/**
 * The home's cards open their features through the link router (issue 5): a service icon's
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

    private lateinit var controller: ActivityController<AtomDashboardHostActivity>

    @After
    fun closeScreen() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        Screen.settle(100)
    }

    /** Taps the Compose element showing [text] (its clickable merged node), as a finger would. */
    private fun tapText(activity: AtomDashboardHostActivity, text: String) {
        fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun node() = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                    n.config.getOrNull(SemanticsActions.OnClick) != null
            }
        Screen.await { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theUsageIconOpensTheUsageScreen() {
        controller = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup()
        val activity = controller.get()
        // Screens of areas not in the build yet stand in as bare fragments (see DashboardDrawerTest).
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main) as NavHostFragment
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        // the server's "Usage" icon links https://app.example/usage
        tapText(activity, "Usage")
        Screen.await { activity.navController.currentDestination?.id == ResourceIds.usageHistoryFragment }
        assertEquals(ResourceIds.usageHistoryFragment, activity.navController.currentDestination?.id)
    }
}
