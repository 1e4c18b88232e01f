/*
 * Wraps a platform PointerIcon behind an API-level check, so callers on any level get a wrapper
 * object. Api24Impl holds the direct calls to PointerIcon methods that exist only from API 24.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconCompat {
    private final PointerIcon pointerIcon;

    private PointerIconCompat(PointerIcon pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    public static PointerIconCompat getSystemIcon(Context context, int n) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new PointerIconCompat(Api24Impl.getSystemIcon(context, n));
        }
        // Below API 24 the wrapper holds null, so getPointerIcon returns null there.
        return new PointerIconCompat(null);
    }

    public Object getPointerIcon() {
        return this.pointerIcon;
    }


    abstract static class Api24Impl {
        static PointerIcon create(Bitmap bitmap, float hotSpotX, float hotSpotY) {
            return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
        }

        /**
         * The int is passed through unchanged as the system icon type.
         */
        static PointerIcon getSystemIcon(Context context, int type) {
            return PointerIcon.getSystemIcon(context, type);
        }

        static PointerIcon load(Resources resources, int resourceId) {
            return PointerIcon.load(resources, resourceId);
        }
    }
}
