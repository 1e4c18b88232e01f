/*
 * Draws the window's root view into a new ARGB_8888 bitmap that the caller then owns.
 */
package mm.cws.telenor.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** A picture of what the activity's window shows. */
public final class Screenshot {
    private Screenshot() {
    }

    public static Bitmap capture(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        // Each side is at least 1 pixel, because createBitmap rejects zero, so a view not yet laid
        // out gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
