package unnamed

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list a page of [itemsPerPage] items at a time and reports the first position
 * of the page it settles on.
 */
class MultiItemSnapHelper(private val itemsPerPage: Int) : LinearSnapHelper() {
    private var onSnap: ((Int) -> Unit)? = null

    fun setOnSnapListener(listener: (Int) -> Unit) {
        onSnap = listener
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (target == RecyclerView.NO_POSITION) return target
        val page = (target / itemsPerPage) * itemsPerPage
        onSnap?.invoke(page)
        return page
    }
}
