/*
 * Span that adds a fixed skew to the paint's current horizontal skew for both drawing and
 * measuring, so nested spans add up: two spans of -0.25 on an unskewed paint give -0.5.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SkewSpan extends MetricAffectingSpan {
    private final float skew;

    public SkewSpan(float skew) {
        this.skew = skew;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTextSkewX(textPaint.getTextSkewX() + this.skew);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTextSkewX(textPaint.getTextSkewX() + this.skew);
    }
}
