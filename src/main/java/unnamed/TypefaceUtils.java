/*
 * Wraps a Typeface in a new TypefaceWrapper. For a font family, it passes that wrapper to
 * FontFamilyKt.a and returns its result.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceUtils {
    public static final FontFamily asFontFamily(Typeface $this$asFontFamily) {
        return FontFamilyKt.a(asFontWrapper($this$asFontFamily));
    }

    public static final FontWrapper asFontWrapper(Typeface $this$asFontWrapper) {
        return new TypefaceWrapper($this$asFontWrapper);
    }
}
