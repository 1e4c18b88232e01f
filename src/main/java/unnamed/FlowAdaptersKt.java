/*
 * Wraps a Callback2 in a NeverRetryPolicy as a Flow; bit 0 of mask replaces the source with null.
 */
package unnamed;

public abstract class FlowAdaptersKt {
   public static final Flow wrap(Callback2 source) {
      return new NeverRetryPolicy(source);
   }

   public static Flow wrap(Callback2 source, int mask, Object marker) {
      if ((mask & 1) != 0) {
         source = null;
      }

      return wrap(source);
   }
}
