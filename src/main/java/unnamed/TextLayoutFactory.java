/*
 * Chooses a text layout builder by API level. From API 29 the builder gets both the text and the
 * paint; below that it gets the text alone and the paint is not used.
 */
package unnamed;

import android.os.Build;
import android.text.TextPaint;

public abstract class TextLayoutFactory {
    public static final TextLayoutBuilder createBuilder(CharSequence charSequence, TextPaint textPaint) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new PaintTextLayoutBuilder(charSequence, textPaint);
        }
        return new PlainTextLayoutBuilder(charSequence);
    }
}
