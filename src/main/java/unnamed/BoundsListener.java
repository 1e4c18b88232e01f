/*
 * Single-method callback that receives an android.graphics.Rect argument.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsListener {
    void onBoundsChanged(Rect bounds);
}
