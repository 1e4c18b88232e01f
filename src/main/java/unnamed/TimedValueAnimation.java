/*
 * Hands both starting coordinates, combined by SizeUtilsKt.a, to P0; O0 ignores every frame and k0
 * returns Integer.MIN_VALUE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class TimedValueAnimation extends vh6 {
   public TimedValueAnimation(int initialX, int initialY) {
      this.P0(SizeUtilsKt.a(initialX, initialY));
   }

   @Override
   protected void O0(long playTime, float fraction, Function1 tween) {
   }

   @Override
   public int k0(BlockHolder $this$sortOrder) {
      return Integer.MIN_VALUE;
   }
}
