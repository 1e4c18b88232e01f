/*
 * Helpers that build RoundedRect values and query them. Corner radii travel as packed longs.
 * roundRectFromFloats packs one x/y pair and uses it for all four corners, and roundRectFromSize
 * unpacks a packed radius before calling it. roundRectFromRect copies a Bounds' four edges and
 * takes four separate radii. toRect drops the radii, and hasUniformCornerRadius compares every
 * radius component against the top-left x.
 */
package unnamed;

public abstract class RoundRectUtils {

   public static final RoundedRect roundRectFromFloats(float left, float top, float right, float bottom, float x, float y) {
      long radius = CornerRadiusPacking.pack(x, y);
      // The same packed value is used for all four corners. The corner order is top left, top
      // right, bottom right, bottom left, as in roundRectFromRect.
      return new RoundedRect(left, top, right, bottom, radius, radius, radius, radius, null);
   }

   public static final RoundedRect roundRectFromRect(Bounds $this$roundRectFromRect, long topLeft, long topRight, long bottomRight, long bottomLeft) {
      // component1 to component4 of the Bounds go into the same four edge positions that
      // roundRectFromFloats fills with left, top, right and bottom.
      return new RoundedRect($this$roundRectFromRect.component1(), $this$roundRectFromRect.component2(), $this$roundRectFromRect.component3(), $this$roundRectFromRect.component4(), topLeft, topRight, bottomRight, bottomLeft, null);
   }

   public static final RoundedRect roundRectFromSize(float left, float top, float right, float bottom, long cornerRadius) {
      // The radius is unpacked into x and y and then packed again inside roundRectFromFloats.
      return roundRectFromFloats(left, top, right, bottom, CornerRadiusAccessors.getX(cornerRadius), CornerRadiusAccessors.getY(cornerRadius));
   }

   public static final Bounds toRect(RoundedRect $this$toRect) {
      // Keeps only the four edge values; all corner radii are discarded.
      return new Bounds($this$toRect.component1(), $this$toRect.component2(), $this$toRect.component3(), $this$toRect.component4());
   }

   public static final boolean hasUniformCornerRadius(RoundedRect $this$hasUniformCornerRadius) {
      // True only when all eight components, the x and y of each corner, equal the top-left x. For
      // example, corners with x 4 and y 2 fail even when every corner matches every other.
      return CornerRadiusAccessors.getX($this$hasUniformCornerRadius.topLeftRadius()) == CornerRadiusAccessors.getY($this$hasUniformCornerRadius.topLeftRadius()) && CornerRadiusAccessors.getX($this$hasUniformCornerRadius.topLeftRadius()) == CornerRadiusAccessors.getX($this$hasUniformCornerRadius.topRightRadius()) && CornerRadiusAccessors.getX($this$hasUniformCornerRadius.topLeftRadius()) == CornerRadiusAccessors.getY($this$hasUniformCornerRadius.topRightRadius()) && CornerRadiusAccessors.getX($this$hasUniformCornerRadius.topLeftRadius()) == CornerRadiusAccessors.getX($this$hasUniformCornerRadius.bottomRightRadius()) && CornerRadiusAccessors.getX($this$hasUniformCornerRadius.topLeftRadius()) == CornerRadiusAccessors.getY($this$hasUniformCornerRadius.bottomRightRadius()) && CornerRadiusAccessors.getX($this$hasUniformCornerRadius.topLeftRadius()) == CornerRadiusAccessors.getX($this$hasUniformCornerRadius.bottomLeftRadius()) && CornerRadiusAccessors.getX($this$hasUniformCornerRadius.topLeftRadius()) == CornerRadiusAccessors.getY($this$hasUniformCornerRadius.bottomLeftRadius());
   }
}
