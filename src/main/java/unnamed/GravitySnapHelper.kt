/*
 * A RecyclerView SnapHelper that aligns items to the start, centre or end edge chosen at
 * construction and only snaps to positions that are multiples of snapInterval. RecyclerView's
 * SnapHelper calls findSnapView when scrolling settles and findTargetSnapPosition on a fling. Both
 * measure offsets through the PositionCalculator picked for the gravity. The OrientationHelper is
 * cached on first use, and the last snapped position is kept and reported to the listener.
 * createScroller can only build a scroller after attachToRecyclerView has stored the RecyclerView.
 */
package unnamed

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.max

class GravitySnapHelper(
  gravity: Alignment = DEFAULT_GRAVITY,
  private val snapInterval: Int = 1,
  private val speedFactor: Float = 100f,
) :
  SnapHelper() {
  private val snapStrategy: PositionCalculator
  /**
   * Last position chosen by findSnapView, starting at 0; it decides whether the first and last
   * items still need their edge snap.
   */
  private var snapPosition = 0

  private var recyclerView: RecyclerView? = null
  private var listener: IntCallback? = null
  /**
   * Built from the first layout manager passed in and reused after that, even if a different
   * layout manager is passed later.
   */
  private var orientationHelper: OrientationHelper? = null

  init {
    snapStrategy = createSnapHelper(gravity)
  }

  private fun createSnapHelper(gravity: Alignment): PositionCalculator {
    return when (gravity) {
      Alignment.CENTER -> CenterPositionCalculator()
      Alignment.START -> LinearSnapCallback()
      Alignment.END  -> EndPositionCalculator()
    }
  }

  /**
   * Signed offset is the strategy's distance for the view minus its padding; for example, 120
   * minus 20 padding means scrolling 100 px.
   */
  private fun getDistanceToTarget(targetView: View, otherView: OrientationHelper): Int {
    return snapStrategy.distanceToStart(targetView, otherView) - snapStrategy.startPadding(
      otherView
    )
  }

  override fun calculateDistanceToFinalSnap(
    layoutManager: RecyclerView.LayoutManager,
    targetView: View,
  ): IntArray {
    val distance = getDistanceToTarget(targetView, getOrientationHelper(layoutManager))
    val result = IntArray(2)
    // Only an axis the layout manager can scroll gets the distance; the other stays 0.
    result[0] = if (layoutManager.canScrollHorizontally()) distance else 0
    result[1] = if (layoutManager.canScrollVertically()) distance else 0
    return result
  }

  override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
    if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
      return null
    }
    val currentRecyclerView = recyclerView ?: return null

    return object : LinearSmoothScroller(currentRecyclerView.context) {
      override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: Action,
      ) {
        val snapDistances =
          calculateDistanceToFinalSnap(layoutManager, targetView)
        val dx = snapDistances[0]
        val dy = snapDistances[1]

        // Duration follows the larger of the two axis distances; a zero distance gives no time,
        // and the action is left untouched.
        val time: Int = calculateTimeForDeceleration(
          max(
            abs(dx),
            abs(dy)
          )
        )
        if (time > 0) {
          action.update(
            dx,
            dy,
            time,
            mDecelerateInterpolator
          )
        }
      }

      override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel scale with speedFactor over screen density; for example, 100 /
        // 440 dpi gives about 0.23 ms per pixel.
        return speedFactor / displayMetrics.densityDpi
      }
    }
  }

  override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
    val orientationHelper: OrientationHelper = getOrientationHelper(layoutManager)
    val lastPosition: Int = layoutManager.itemCount - 1
    val childCount = layoutManager.childCount
    // With no laid-out children there is nothing to snap to, and neither the stored position nor
    // the listener is touched.
    if (childCount == 0) {
      return null
    }
    var snapView: View? = null
    var smallestDistance = Int.MAX_VALUE
    var snapPosition = -1
    for (i in 0 until childCount) {
      val child = layoutManager.getChildAt(i) as View
      val position = layoutManager.getPosition(child)
      val distance = abs(getDistanceToTarget(child, orientationHelper))
      // When the first item sits flush at the start, or the last item flush at the end, and that
      // is not already the snapped position, it wins at once. This lets the list's ends be reached
      // even off the snap interval.
      if (this.snapPosition != 0 && position == 0 && isAlignedStart(child, layoutManager) ||
        this.snapPosition != lastPosition && position == lastPosition && isAlignedEnd(
          child,
          layoutManager
        )
      ) {
        snapView = child
        snapPosition = position
        break
      }
      // Otherwise, take the closest child whose position is on the interval; with snapInterval 3
      // and children 4–7, only 6 qualifies.
      if (position % snapInterval == 0 && distance < smallestDistance) {
        snapView = child
        snapPosition = position
        smallestDistance = distance
      }
    }

    if (snapPosition != -1) {
      this.snapPosition = snapPosition
    }
    // The listener hears the chosen position on every call that finds one, even when it equals the
    // previous snap.
    if (listener != null && snapPosition != -1) {
      listener?.onPageSelected(snapPosition)
    }
    return snapView
  }

  /**
   * Uses an end calculator whatever the gravity; the view counts as aligned only at exactly 0 px.
   */
  private fun isAlignedEnd(view: View, layoutManager: RecyclerView.LayoutManager): Boolean {
    val orientationHelper = getOrientationHelper(layoutManager)
    val calculator: PositionCalculator = EndPositionCalculator()
    val distance: Int =
      abs(calculator.distanceToStart(view, orientationHelper) - calculator.startPadding(
        orientationHelper
      ))
    return distance == 0
  }

  private fun isAlignedStart(view: View, layoutManager: RecyclerView.LayoutManager): Boolean {
    val orientationHelper = getOrientationHelper(layoutManager)
    val calculator: PositionCalculator = LinearSnapCallback()
    val distance: Int =
      abs(calculator.distanceToStart(view, orientationHelper) - calculator.startPadding(
        orientationHelper
      ))
    return distance == 0
  }


  override fun findTargetSnapPosition(
    layoutManager: RecyclerView.LayoutManager,
    velocityX: Int,
    velocityY: Int,
  ): Int {
    val helper = getOrientationHelper(layoutManager)
    val lastItem = layoutManager.itemCount - 1
    // Only the velocity on the scrollable axis decides direction; zero or negative velocity scans
    // backwards.
    val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY

    // Forward flings scan from position 0 up, others from the last item down; with no items
    // lastItem is -1 and the result is 0 or -1 by direction.
    val positions = (if (velocity > 0) 0..lastItem else lastItem downTo 0) step 1
    val iterator = positions.iterator()

    var returnPosition = if (velocity > 0) 0 else lastItem
    while (iterator.hasNext()) {
      returnPosition = iterator.nextInt()
      val child = layoutManager.findViewByPosition(returnPosition)
      if (child == null) continue
      val distance = getDistanceToTarget(child, helper)
      // Stops at the first laid-out child lying past the snap line in the fling direction; if none
      // does, the last scanned position is kept.
      if (if (velocity > 0) distance > 0 else distance < 0) {
        break
      }
    }


    // A match off the interval moves on in the same direction. For example, with interval 2, going
    // forward from 3 gives 4. If the scan runs out first, the last position is returned anyway.
    if (returnPosition % snapInterval == 0) {
      return returnPosition
    }
    // keep going in the scroll direction up to the next position on the snap interval
    while (iterator.hasNext()) {
      returnPosition = iterator.nextInt()
      if (returnPosition % snapInterval == 0) {
        break
      }
    }

    return returnPosition
  }

  private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    var orientationHelper = this.orientationHelper
    if (orientationHelper == null) {
      orientationHelper = when {
        layoutManager.canScrollHorizontally() -> {
          OrientationHelper.createHorizontalHelper(layoutManager)
        }
        layoutManager.canScrollVertically() -> {
          OrientationHelper.createVerticalHelper(layoutManager)
        }
        else -> {
          // A layout manager that scrolls on neither axis cannot be snapped.
          throw IllegalStateException("unknown orientation")
        }

      }
      this.orientationHelper = orientationHelper
    }
    return orientationHelper
  }


  override fun attachToRecyclerView(rv: RecyclerView?) {
    super.attachToRecyclerView(rv)
    // Kept so createScroller can take the context for its LinearSmoothScroller.
    recyclerView = rv
  }

  fun setOnSnapListener(listener: IntCallback) {
    this.listener = listener
  }

  companion object {
    private val DEFAULT_GRAVITY: Alignment = Alignment.START

  }

}
