/*
 * Adapts an Android Bitmap to the v14 interface. Width and height come straight from the bitmap,
 * a() asks the bitmap to prepare for drawing, and b() turns the bitmap's config into an int
 * through ColorConverter.e.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** A {@link v14} wrapping an {@link android.graphics.Bitmap}. */
public final class BitmapImage implements v14 {
    private final @NonNull Bitmap bitmap;

    public BitmapImage(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void a() {
        bitmap.prepareToDraw();
    }

    @Override
    public int b() {
        return ColorConverter.e(bitmap.getConfig());
    }

    @NonNull
    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }
}
