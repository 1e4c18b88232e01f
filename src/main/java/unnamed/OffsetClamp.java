/*
 * Clamps a packed offset into a rectangular Bounds, treating each axis on its own, and repacks the
 * result as a new offset.
 */
package unnamed;

public abstract class OffsetClamp {
   public static final long clampOffset(long offset, Bounds bounds) {
      return clampOffsetToBounds(offset, bounds);
   }

   private static final long clampOffsetToBounds(long offset, Bounds bounds) {
      // The minimum is tested first. With minX 0 and maxX 50, an x of -5 becomes 0, an x of 70
      // becomes 50, and an x of 20 is kept. If the bounds were inverted, the minimum check would
      // win.
      float clampedX = DensityProvider.getX(offset) < bounds.getMinX() ? bounds.getMinX() : (DensityProvider.getX(offset) > bounds.getMaxX() ? bounds.getMaxX() : DensityProvider.getX(offset));
      float clampedY = DensityProvider.getY(offset) < bounds.getMinY() ? bounds.getMinY() : (DensityProvider.getY(offset) > bounds.getMaxY() ? bounds.getMaxY() : DensityProvider.getY(offset));
      return OffsetFactory.create(clampedX, clampedY);
   }
}
