package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * This class is used to compute the center of the [targetView] and the center of its container (a
 * [androidx.recyclerview.widget.RecyclerView]).
 */
internal class CenterPositionCalculator : PositionCalculator {

    override fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        val childStart = helper.getDecoratedStart(targetView)
        val childSize = helper.getDecoratedMeasurement(targetView)
        // Integer division rounds an odd size down: start 10 and size 25 give 22.
        val childCenter = childStart + childSize / 2
        return childCenter
    }

    override fun startPadding(helper: OrientationHelper): Int {
        val containerStart = helper.startAfterPadding
        val containerSize = helper.totalSpace
        // Same rounding as above: start 0 and size 1081 give 540.
        return containerStart + containerSize / 2
    }
}
