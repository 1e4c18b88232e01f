/*
 * Static wrapper that builds an android.text.BoringLayout by passing all eleven arguments in order
 * to its constructor, including the fallback line spacing flag. The metrics argument is expected
 * to describe this same text and paint.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutFactory {

    public static BoringLayout createBoringLayout(
            CharSequence text,
            TextPaint paint,
            int outerWidth,
            Layout.Alignment alignment,
            float spacingMult,
            float spacingExtra,
            BoringLayout.Metrics metrics,
            boolean includePad,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth,
            boolean useFallbackLineSpacing
    ) {
        return new BoringLayout(text, paint, outerWidth, alignment, spacingMult, spacingExtra, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
}
