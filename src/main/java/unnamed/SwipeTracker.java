/*
 * Accumulates pointer movement and reports a swipe once the total passes touch slop. detectSwipe
 * adds each change's delta to the stored position. When the distance along the main axis reaches
 * touchSlop, or the total distance does when there is no orientation, it returns the position
 * minus the slop. reset zeroes the total for the next gesture.
 */
package unnamed;

final class SwipeTracker {
   private final Orientation orientation;
   private long position = Offset2.Companion.getZero();

   public SwipeTracker(Orientation orientation) {
      this.orientation = orientation;
   }

   private final long computeOffset(float touchSlop) {
      long offset;
      if (this.orientation == null) {
         long current = this.position;
         // With no orientation, the slop is taken off along the movement's own direction; e.g. (6,
         // 8) with slop 5 has distance 10, so (3, 4) is subtracted, leaving (3, 4).
         long scaled = Offset2.times(Offset2.div(current, Offset2.getDistance(current)), touchSlop);
         offset = Offset2.minus(this.position, scaled);
      } else {
         // The slop comes off the main axis in the direction of travel; e.g. horizontal (-30, 4)
         // with slop 8 gives -30 + 8 = -22, so (-22, 4).
         float main = this.mainAxis(this.position) - Math.signum(this.mainAxis(this.position)) * touchSlop;
         float cross = this.crossAxis(this.position);
         if (this.orientation == Orientation.Horizontal) {
            // The axes are put back in x, y order, so a vertical tracker builds the offset as
            // (cross, main).
            offset = OffsetFactory.of(main, cross);
         } else {
            offset = OffsetFactory.of(cross, main);
         }
      }

      return offset;
   }

   public final float crossAxis(long offset) {
      float value;
      if (this.orientation == Orientation.Horizontal) {
         value = Offset2.getY(offset);
      } else {
         value = Offset2.getX(offset);
      }

      return value;
   }

   public final float mainAxis(long offset) {
      float value;
      if (this.orientation == Orientation.Horizontal) {
         value = Offset2.getX(offset);
      } else {
         value = Offset2.getY(offset);
      }

      return value;
   }

   public final Offset2 detectSwipe(PointerInputChange change, float touchSlop) {
      this.position = Offset2.plus(this.position, Offset2.minus(change.getPosition(), change.getPreviousPosition()));
      float distance;
      if (this.orientation == null) {
         distance = Offset2.getDistance(this.position);
      } else {
         distance = Math.abs(this.mainAxis(this.position));
      }

      // Returns null below the slop, and the total is kept rather than reset, so later calls keep
      // adding to it.
      return distance >= touchSlop ? Offset2.box(this.computeOffset(touchSlop)) : null;
   }

   public final void reset() {
      this.position = Offset2.Companion.getZero();
   }
}
