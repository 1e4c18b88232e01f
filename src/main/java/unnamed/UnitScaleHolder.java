/*
 * Keeps one DensityScale created with factors 1.0 and 1.0, and returns that same instance from
 * every call.
 */
package unnamed;

public abstract class UnitScaleHolder {
   private static final DensityScale UNIT_SCALE = DensityScaleFactory.create(1.0F, 1.0F);

   public static final DensityScale getUnitScale() {
      return UNIT_SCALE;
   }
}
