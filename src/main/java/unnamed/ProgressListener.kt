package unnamed

import android.view.View

/**
 * A host that shows progress in one of its own views, looked up by name.
 */
interface ProgressListener {
    fun getViewByName(name: String?): View?
}
