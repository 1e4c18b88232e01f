/*
 * A RenderTarget that also exposes a Drawable and a View.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableView extends RenderTarget {
    Drawable getDrawable();

    View getView();
}
