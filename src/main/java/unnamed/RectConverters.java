/*
 * Converts between the platform Rect and RectF and two rectangle types, PixelRect and Bounds,
 * copying left, top, right and bottom in that order. Only toIntRect can change values.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public abstract class RectConverters {
   public static final Rect toAndroidRect(PixelRect from) {
      int left = from.getLeft();
      int top = from.getTop();
      int right = from.getRight();
      int bottom = from.getBottom();
      return new Rect(left, top, right, bottom);
   }

   /**
    * The (int) casts drop any fraction toward zero, so an edge of 2.9 becomes 2 and -2.9 becomes
    * -2. There is no rounding, so a rect with fractional edges may shrink or shift.
    */
   public static final Rect toIntRect(Bounds from) {
      int left = (int) from.getLeft();
      int top = (int) from.getTop();
      int right = (int) from.getRight();
      int bottom = (int) from.getBottom();
      return new Rect(left, top, right, bottom);
   }

   public static final RectF toRectF(Bounds from) {
      float left = from.getLeft();
      float top = from.getTop();
      float right = from.getRight();
      float bottom = from.getBottom();
      return new RectF(left, top, right, bottom);
   }

   public static final PixelRect toPixelRect(Rect from) {
      int left = from.left;
      int top = from.top;
      int right = from.right;
      int bottom = from.bottom;
      return new PixelRect(left, top, right, bottom);
   }

   public static final Bounds toBounds(Rect from) {
      return new Bounds(from.left, from.top, from.right, from.bottom);
   }

   public static final Bounds toBounds(RectF from) {
      float left = from.left;
      float top = from.top;
      float right = from.right;
      float bottom = from.bottom;
      return new Bounds(left, top, right, bottom);
   }
}
