/*
 * Builds a two-bit flag from two booleans: bit 1 for start and bit 2 for end. getDirectionFlags
 * sets the start bit when the weight compares at or above the value built from
 * TextWeight.Companion. It sets the end bit when the style matches SlotMatcher's default.
 */
package unnamed;

public abstract class InsetFlags {

   public static final TextWeight fromBuilder(TextWeight.Builder $this$Builder) {
      return $this$Builder.build();
   }

   public static final int combineFlags(boolean startDirection, boolean endDirection) {
      // For example, both true gives 3, only end gives 2, and neither gives 0.
      return endDirection && startDirection ? 3 : (startDirection ? 1 : (endDirection ? 2 : 0));
   }

   public static final int getDirectionFlags(TextWeight $this$directionFlags, int style) {
      return combineFlags($this$directionFlags.compareTo(fromBuilder(TextWeight.Companion)) >= 0, SlotMatcher.matches(style, SlotMatcher.DEFAULT.get()));
   }
}
