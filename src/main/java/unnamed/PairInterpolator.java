/*
 * Interpolates each component of a FloatPair on its own, using the same fraction through
 * Lerp.lerp.
 */
package unnamed;

public abstract class PairInterpolator {
   public static final FloatPair lerp(FloatPair start, FloatPair stop, float fraction) {
      return new FloatPair(
         Lerp.lerp(start.getFirst(), stop.getFirst(), fraction), Lerp.lerp(start.getSecond(), stop.getSecond(), fraction)
      );
   }
}
