/*
 * Measures snap positions from the helper's start edge, using the content start after padding and
 * each view's decorated start.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

class LinearSnapCallback : PositionCalculator {
    override fun startPadding(helper: OrientationHelper): Int {
        return (helper.startAfterPadding)
    }

    override fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return (helper.getDecoratedStart(targetView))
    }
}
