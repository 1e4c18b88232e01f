/*
 * Measures three ValueBuffers with the spec, then evaluates them using that measurement.
 */
package unnamed;

public abstract class SelectorKt {
   public static ValueBuffer combineThree(AnimationSpec spec, ValueBuffer first, ValueBuffer second, ValueBuffer third) {
      return spec.evaluate(spec.measure(first, second, third), first, second, third);
   }
}
