package mm.cws.telenor.app.pack_purchase

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import mm.cws.telenor.app.BaseNavigationActivity

/**
 * The pack purchase screens' activity (PackWithAddOnActivity): its toolbar, and a container that
 * shows while a request runs.
 */
abstract class PackPurchaseBaseActivity : BaseNavigationActivity() {

    abstract fun provideToolbar(): Toolbar

    /** The view shown for [tag]'s request while it runs. */
    abstract fun getMessageContainer(tag: String?): View

    override fun getToolbarView(): Toolbar? = provideToolbar()

    fun setProgress(visible: Boolean?) {
        getMessageContainer(null).isVisible = visible == true
    }
}
