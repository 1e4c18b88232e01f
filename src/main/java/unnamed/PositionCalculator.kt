package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * Where GravitySnapHelper measures a view for its alignment: the view's distance from the list's
 * start and the list's own edge, whose difference is the distance left to snap.
 */
interface PositionCalculator {
    fun distanceToStart(targetView: View, helper: OrientationHelper): Int

    fun startPadding(helper: OrientationHelper): Int
}
