/*
 * Draws one indicator dot in two passes with a shared paint. First the unselected colour fills a
 * circle at the given point, using the style's radius. Then the selected colour fills a circle at
 * the item's own position, using the item's radius.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a dot indicator: the unselected dot at the given point and the
 * selected dot at the item's position.
 */
public class DotsIndicatorDrawer extends IndicatorRenderer {

    public DotsIndicatorDrawer(Paint paint, IndicatorStyle indicator) {
        super(paint, indicator);
    }

    /**
     * Items that are not a DotItem are skipped with nothing drawn. After a call the shared paint
     * is left set to the selected colour.
     */
    public void drawDot(Canvas canvas, IndicatorItem item, int x, int y) {
        if (item instanceof DotItem) {
            final DotItem dotItem = (DotItem) item;

            final int colorInactive = indicator.getUnselectedColor();
            final int colorActive = indicator.getSelectedColor();
            final float radiusActive = indicator.getRadius();

            paint.setColor(colorInactive);
            // The selected circle is drawn after this one, so it sits on top.
            canvas.drawCircle(x, y, radiusActive, paint);
            paint.setColor(colorActive);

            // Horizontal indicators put the item's position on x and its cross position on y.
            // Vertical indicators swap the two.
            if (indicator.getOrientation() == IndicatorOrientation.HORIZONTAL) {
                canvas.drawCircle(
                        dotItem.getPosition(),
                        dotItem.getCrossPosition(),
                        dotItem.getRadius(),
                        paint
                );
            } else {
                canvas.drawCircle(
                        dotItem.getCrossPosition(),
                        dotItem.getPosition(),
                        dotItem.getRadius(),
                        paint
                );
            }
        }
    }
}
