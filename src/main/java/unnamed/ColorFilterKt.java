/*
 * Builds an Android ColorFilter from a packed color and a blend-mode code, using the API 29 path
 * on newer devices and otherwise a PorterDuff filter with the color converted to ARGB;
 * asColorFilter reads the filter held by a Brush.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public abstract class ColorFilterKt {
    public static final ColorFilter createColorFilter(long color, int blendModeInt) {
        if (Build.VERSION.SDK_INT >= 29) {
            return ColorFilterApi29.INSTANCE.create(color, blendModeInt);
        }
        return new PorterDuffColorFilter(ColorUtils.toArgb(color), BlendModeMapper.toPorterDuffMode(blendModeInt));
    }

    public static final ColorFilter asColorFilter(Brush filter) {
        return filter.getColorFilter();
    }
}
