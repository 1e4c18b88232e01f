/*
 * Signs in, opens the dashboard host and taps the search icon, found by its content description.
 * Two keywords are typed into the search field: "zzz" brings up the empty state, and "top" lists
 * "Top up" but not "Buy packs". Tapping the result leaves the search destination and saves it in
 * SearchStore's history. Going back then shows it under "Recent search". Every await also forces a
 * draw, so the lazy lists compose before texts are checked.
 */
package mm.cws.telenor.app.search

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui
import mm.cws.telenor.app.mvp.MvpApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ResourceIds
import unnamed.SearchStore

/**
 * The home's search icon opens search; a typed keyword lists the backend's matching
 * features (none: the empty state), tapping one opens it and keeps it as a recent search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SearchTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    /**
     * Holds the activities started here; closeScreen closes them after each test so none leaks
     * into the next.
     */
    private val launched = Launched()

    @After
    fun closeScreen() = launched.close()

    private fun drawn(activity: Activity): Boolean {
        val root = activity.window.decorView
        // Drawing into a throwaway bitmap makes layout run; the size is at least 1x1 because a
        // bitmap cannot be created with a zero width or height.
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
        // Always true, so inside await it only forces a draw before the check after &&.
        return true
    }

    private fun type(activity: Activity, text: String) {
        // The search screen has a single editable field; SetText replaces its whole text, so "top"
        // replaces "zzz" instead of appending to it.
        val field = Ui.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    @Test
    fun keywordListsMatchingFeaturesAndTheTappedOneOpensAndIsKept() {
        AppHost.signIn("09791234567")
        val activity = launched.start(AtomDashboardHostActivity::class.java)
        // Re-queried on each call as the tree changes; null until the icon is composed.
        val icon = { Ui.nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Search") == true } }
        Screen.await { icon() != null }
        var node = icon()!!
        // The icon node itself may carry no click action, so this climbs to the nearest ancestor
        // that does; parent!! throws if none is found.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!()
        Screen.await { drawn(activity) && Ui.nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        type(activity, "zzz")
        Screen.await { drawn(activity) && Ui.hasText(activity, "No item found") }
        type(activity, "top")
        Screen.await { drawn(activity) && Ui.hasText(activity, "Top up") }
        assertFalse(Ui.hasText(activity, "Buy packs"))
        Screen.show(activity, "search")

        Ui.click(activity, "Top up")
        val nav = (activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main) as NavHostFragment).navController
        // Any destination other than searchFragment means the tapped feature opened.
        Screen.await { drawn(activity) && nav.currentDestination?.id != ResourceIds.searchFragment }
        Screen.show(activity, "search-opened")
        val app = ApplicationProvider.getApplicationContext<MvpApp>()
        // first() reads the stored history once; exactly one "Top up" entry shows that typing
        // saved nothing and only the tap did.
        assertEquals(listOf("Top up"), runBlocking { SearchStore.get(app).data.first().historyList.map { it.link.title } })

        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to search, which now lists the kept item under Recent search.
        Screen.await { drawn(activity) && Ui.hasText(activity, "Recent search") && Ui.hasText(activity, "Top up") }
        Screen.show(activity, "search-recent")
    }
}
