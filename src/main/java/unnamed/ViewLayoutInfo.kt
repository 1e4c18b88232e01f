/*
 * Adapts an Android View to ClickableView, reporting its scaled size, its window position and its
 * layout events.
 */
package unnamed

import android.view.View

class ViewLayoutInfo(private val view: View) : ClickableView {

    /**
     * Scale is applied, then truncated toward zero: a height of 100 at scaleY 0.333 gives 33.
     */
    override val height: Int
        get() = (view.height * view.scaleY).toInt()

    override val width: Int
        get() = (view.width * view.scaleX).toInt()

    override val isWebview: Boolean
        get() = super<ClickableView>.isWebview

    /**
     * The passed array is filled and returned as the same object.
     */
    override fun getLocationInWindow(viewPoint: IntArray): IntArray {
        view.getLocationInWindow(viewPoint)
        return viewPoint
    }

    override fun addOnLayoutChangeListener(onLayout: () -> Unit) {
        // doOnLayout runs the callback once, either right away if the view is already laid out or
        // after its next layout.
        view.doOnLayout {
            onLayout()
        }
    }

}
