/*
 * Sets a paint's alpha from a fraction. NaN leaves the alpha unchanged, and other values are
 * clamped to 0..1 and scaled by 255, so 0.5 gives round(127.5), which is 128.
 */
package unnamed;

import android.text.TextPaint;

public abstract class TextPaintUtils {
    public static final void setAlphaFraction(TextPaint textPaint, float alpha) {
        if (!Float.isNaN(alpha)) {
            float clamped = alpha < 0.0f ? 0.0f : alpha > 1.0f ? 1.0f : alpha;
            textPaint.setAlpha(Math.round(clamped * 255));
        }
    }
}
