/*
 * LineHeightSpan that rescales a line's font metrics so that the span from ascent to descent
 * equals a fixed height, rounded up.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    private final float lineHeight;

    public FixedLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    public void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        // When a is not positive, the metrics are left untouched, which avoids a division by zero.
        // For example, with lineHeight 20.3 the height rounds up to 21. With a = 14 and descent 4,
        // the new descent is ceil(4 * 21 / 14) = 6 and the new ascent is 6 - 21 = -15.
        int a = tt4.a(fontMetricsInt);
        if (a > 0) {
            int ceil = (int) Math.ceil((double) this.lineHeight);
            double f = fontMetricsInt.descent;
            float f2 = (float) ceil;
            fontMetricsInt.descent = (int) Math.ceil(f * (f2 / ((float) a)));
            fontMetricsInt.ascent = fontMetricsInt.descent - ceil;
        }
    }
}
