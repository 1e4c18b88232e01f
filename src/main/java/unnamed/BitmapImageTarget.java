/*
 * Image target that casts each delivered resource to Bitmap and shows it in the wrapped ImageView;
 * any non-Bitmap resource throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends ImageViewTarget {
    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setValue(Object resource) {
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap resource) {
        ((ImageView) view).setImageBitmap(resource);
    }
}
