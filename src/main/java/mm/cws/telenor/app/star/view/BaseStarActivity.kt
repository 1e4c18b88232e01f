package mm.cws.telenor.app.star.view

import android.view.View
import androidx.appcompat.widget.Toolbar
import mm.cws.telenor.app.BaseNavigationActivity

/**
 * The star screens' navigation activity: its toolbar and named progress view are given as the
 * members StarActivity overrides.
 */
abstract class BaseStarActivity : BaseNavigationActivity() {
    abstract val toolbar: Toolbar

    abstract fun findNamedView(name: String?): View

    override fun getToolbarView(): Toolbar? = toolbar

    override fun getViewByName(name: String?): View? = findNamedView(name)
}
