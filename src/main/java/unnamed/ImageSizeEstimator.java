/*
 * Kilobyte counts are truncated by integer division, so a 1,500-byte array gives 1 and a
 * 1,000-byte array gives 0. Any object that is neither a Bitmap nor a byte array counts as 1.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class ImageSizeEstimator {
    // Size in kilobytes for bitmaps and byte arrays, 1 for anything else.
    public static final int estimateSizeKb(Object imageObj) {
        int kotlinCapacity = 1;
        int imageSizeInKb;
        if (imageObj instanceof Bitmap) {
            int bytes = ((Bitmap)imageObj).getByteCount();
            imageSizeInKb = bytes / 1024;
        } else if (imageObj instanceof byte[]){
            int bytes = ((byte[]) imageObj).length;
            imageSizeInKb = bytes / 1024;
        } else {
            imageSizeInKb = kotlinCapacity;
        }
        return imageSizeInKb;
    }

}
