package unnamed

import android.view.View

/**
 * A screen that shows request progress in a view: the view a request's id names, else the
 * screen's own progress view.
 */
interface ProgressHost {
    fun findViewByRequestId(requestId: String?): View?

    fun isAttachedState(): Boolean = true

    fun showProgress(progress: Progress) {
        if (!isAttachedState()) return
        findViewByRequestId(progress.requestId)?.visibility =
            if (progress.isVisible) View.VISIBLE else View.GONE
    }
}
