/*
 * Transformation2 that maps a ResourceHandle to a new one for a target width and height.
 */
package unnamed;

import android.content.Context;

public interface ResourceTransformation extends Transformation2 {
    ResourceHandle transform(Context context, ResourceHandle pool, int outWidth, int outHeight);
}
