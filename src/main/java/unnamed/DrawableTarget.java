/*
 * Supplies a Context and receives a drawable along with an int description resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableTarget {
   Context getContext();

   void applyDrawable(Drawable drawable, int descriptionRes);
}
