package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even [spacing] px between the items of a list (vertical: above/below, else beside); with
 * [includeEdge] the first and last items get it on their outer side too.
 */
class SpacingItemDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean = false,
    private val vertical: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        val before = if (position == 0 && !includeEdge) 0 else spacing
        val after = if (last && includeEdge) spacing else 0
        if (vertical) {
            outRect.top = before
            outRect.bottom = after
        } else {
            outRect.left = before
            outRect.right = after
        }
    }
}
