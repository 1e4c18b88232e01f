/*
 * Draws a slider indicator: a circle in the style's normal colour at the given point, then a
 * rounded bar in the selected colour spanning the item's start-to-end range along the style's
 * orientation. Items that are not a SliderIndicatorItem are skipped without drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class SliderIndicatorDrawer extends IndicatorRenderer {

    /**
     * One rectangle is reused and overwritten by each draw call, so it holds the last bar drawn.
     */
    public RectF indicatorRect = new RectF();

    public SliderIndicatorDrawer(Paint paint, IndicatorStyle indicatorStyle) {
        super(paint, indicatorStyle);
    }

    public void draw(Canvas canvas, IndicatorItem item, int radLeft, int radTop
    ) {
        if (!(item instanceof SliderIndicatorItem)) {
            return;
        }
        SliderIndicatorItem sliderItem = (SliderIndicatorItem) item;

        int itemSize = sliderItem.getStart();
        int itemEnd = sliderItem.getEnd();
        int radRight = radLeft;
        int radius = style.getRadius();
        int selectedColor = style.getSelectedColor();
        int normalColor = style.getNormalColor();

        // The bar is 2×radius thick, centred on radTop when horizontal or on radLeft when
        // vertical; for example, radius 6 and radTop 20 give top 14 and bottom 26.
        if (style.getOrientation() == Orientation.HORIZONTAL) {
            indicatorRect.left = itemSize;
            indicatorRect.right = itemEnd;
            indicatorRect.top = radTop - radius;
            indicatorRect.bottom = radTop + radius;
        } else {
            indicatorRect.left = radLeft - radius;
            indicatorRect.right = radRight + radius;
            indicatorRect.top = itemSize;
            indicatorRect.bottom = itemEnd;
        }

        paint.setColor(normalColor);
        canvas.drawCircle(radLeft, radTop, radius, paint);
        paint.setColor(selectedColor);
        // The selected track is painted after the item's circle, so it covers the circle where
        // they overlap. The paint is left set to selectedColor.
        canvas.drawRoundRect(indicatorRect, radius, radius, paint);
    }
}
