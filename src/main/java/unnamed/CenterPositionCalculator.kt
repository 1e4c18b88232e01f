package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * This class is used to compute the center of the [targetView] and the center of its container (a
 * [androidx.recyclerview.widget.RecyclerView]).
 */
internal class CenterPositionCalculator : PositionCalculator {

    override fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val childStart = helper.g(targetView)
        val childSize = helper.e(targetView)
        // Integer division rounds an odd size down: start 10 and size 25 give 22.
        val childCenter = childStart + childSize / 2
        return childCenter
    }

    override fun containerCenter(helper: OrientationHelper): Int {
        val containerStart = helper.m()
        val containerSize = helper.n()
        // Same rounding as above: start 0 and size 1081 give 540.
        return containerStart + containerSize / 2
    }
}
