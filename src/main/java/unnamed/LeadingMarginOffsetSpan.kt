/*
 * Reserves no leading margin but uses the margin-drawing hook to translate the canvas horizontally
 * when the line being drawn is an ellipsized final line of the layout.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class LeadingMarginOffsetSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or paint nothing is moved.
        if (layout != null && paint != null) {
            val line = layout.getLineForOffset(start)
            // Only the last line is shifted, by the sum of its left and right offsets.
            if (line == layout.lineCount - 1 && layout.isLineEllipsized(line)) {
                val startX = layout.getLeftPadding(line, paint) + layout.getRightPadding(line, paint)
                if (startX != 0f) {
                    canvas!!.translate(startX, 0f)
                }
            }
        }
    }

    /**
     * Returning 0 reserves no margin, so the text keeps its full width.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }
}
