package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/** Snaps views to the end edge inside padding; distances include item decorations. */
class EndPositionCalculator : PositionCalculator {
    override fun startPadding(helper: OrientationHelper): Int = helper.endAfterPadding

    override fun distanceToStart(targetView: View, helper: OrientationHelper): Int = helper.getDecoratedEnd(targetView)
}
