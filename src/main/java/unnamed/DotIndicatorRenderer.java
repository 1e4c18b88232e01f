/*
 * Draws a dot indicator: a circle in the unselected colour at the given point, then a circle in
 * the fill colour at the item's coordinate on the style's axis.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DotIndicatorRenderer extends IndicatorRenderer {
    public DotIndicatorRenderer(Paint paint, IndicatorStyle style) {
        super(paint, style);
    }

    @Override
    public void drawIndicator(Canvas canvas, IndicatorItem item, int x, int y) {
        // Items without a coordinate draw nothing.
        if (!(item instanceof IndicatorPosition)) {
            return;
        }

        int position = ((IndicatorPosition) item).getCoordinate();
        int fill = mStyle.getFillColor();
        int unselectedColor = mStyle.getUnselectedColor();
        int rad = mStyle.getRadius();
        mPaint.setColor(unselectedColor);
        canvas.drawCircle(x, y, rad, mPaint);
        // The paint keeps the fill colour after this call returns.
        mPaint.setColor(fill);
        // Horizontal moves the fill dot along x, else along y; e.g. coordinate 40 drawn at (10, 5)
        // fills (40, 5).
        if (mStyle.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(position, y, rad, mPaint);
        } else {
            canvas.drawCircle(x, position, rad, mPaint);
        }
    }
}
