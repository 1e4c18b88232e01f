/*
 * Walks a LineBreakCursor forward to a target index, reporting line ends to an Applier and
 * measuring the width gathered since the last break.
 */
package unnamed;

public abstract class LineBreaker {
   public static final int getLineWidth(LineBreakCursor cursor, Anchor anchor, Applier applier) {
      return measureRange(cursor, anchor, applier);
   }

   public static final void advanceTo(LineBreakCursor cursor, Applier applier, int target) {
      advanceUntil(cursor, applier, target);
   }

   private static final int measureTrailing(LineBreakCursor cursor) {
      int length = cursor.length();

      int index;
      // Steps back through earlier breaks until a break or the start is found; measuring then
      // begins just after it.
      for(index = cursor.currentIndex(); index >= 0 && !cursor.isBreak(index); index = cursor.previousBreak(index)) {
      }

      int position = index + 1;
      int width = 0;

      while(position < length) {
         // Trailing spaces add no width and move one position; a space that is also a break resets
         // the width to 0.
         if (cursor.isTrailingSpace(length, position)) {
            if (cursor.isBreak(position)) {
               width = 0;
            }

            ++position;
         } else {
            // A break counts as width 1; any other position adds its own width and skips its full
            // length.
            width += cursor.isBreak(position) ? 1 : cursor.widthAt(position);
            position += cursor.lengthAt(position);
         }
      }

      return width;
   }

   private static final int measureRange(LineBreakCursor cursor, Anchor anchor, Applier applier) {
      int target = cursor.indexOf(anchor);
      boolean reached = false;
      // The cursor must start before the target, and after the loop it must sit exactly on it.
      Lambda_jvmKt.check(cursor.length() < target);
      advanceUntil(cursor, applier, target);
      int width = measureTrailing(cursor);

      while(cursor.length() < target) {
         if (cursor.isLineEnd(target)) {
            if (cursor.isAtBreak()) {
               // A line end at a break records that break's offset and starts the next line's
               // width from 0.
               applier.recordBreak(cursor.offsetAt(cursor.length()));
               width = 0;
            }

            cursor.skipSegment();
         } else {
            width += cursor.measureNext();
         }
      }

      if (cursor.length() == target) {
         reached = true;
      }

      Lambda_jvmKt.check(reached);
      return width;
   }

   private static final void advanceUntil(LineBreakCursor cursor, Applier applier, int target) {
      while(!cursor.isDone(target)) {
         cursor.readSegment();
         if (cursor.isBreak(cursor.currentIndex())) {
            // Each break passed on the way tells the applier to end a line.
            applier.endLine();
         }

         cursor.advance();
      }

   }
}
