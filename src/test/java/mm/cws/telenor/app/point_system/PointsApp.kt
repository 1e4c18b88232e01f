package mm.cws.telenor.app.point_system

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Launched
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.login.Ui

/** The points tests' way in: the points dashboard opened as the app opens it, and its taps. */
object PointsApp {
    const val NUMBER = "09791234567"

    /** The screens [open] and its tests built; closed at each test's end (see [Launched.close]). */
    val launched = Launched()

    /**
     * Signs in, gives the account [account] (JSON fields after the number, e.g. `"points":1200.0`), and
     * opens the points dashboard from the home's "Loyalty points" card (its link `loyalty`).
     */
    fun open(account: String): PointSystemActivity {
        AppHost.signIn(NUMBER)
        AppHost.backend.post("/_stub/account", """{"msisdn":"$NUMBER",$account}""")
        AppHost.backend.post("/_stub/settings", """{"dashboardCards":[["Loyalty points","loyalty"],["Top up","topup"]]}""")
        val home = launched.start(AtomDashboardHostActivity::class.java)
        Screen.await { Ui.hasText(home, "Loyalty points") }
        Ui.click(home, "Loyalty points")
        Screen.settle(1000)
        return Screen.follow(home, launched) as PointSystemActivity
    }

    /** Taps the dashboard's shortcut [label]: its icon card, the clickable one over the label. */
    fun tapShortcut(points: PointSystemActivity, label: String) {
        val bounds = Ui.nodes(points).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }.boundsInRoot
        Ui.nodes(points).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.boundsInRoot.let { it.left <= bounds.center.x && bounds.center.x <= it.right && it.bottom <= bounds.top } }
            .maxBy { it.boundsInRoot.bottom }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Taps the view that shows [text] (the nearest clickable one around it), as a finger would. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(root) ?: error("no view shows \"$text\"")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }
}
