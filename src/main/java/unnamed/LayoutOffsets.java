/*
 * Works out where to draw the text cursor for a character offset in a laid-out text result. Both
 * the cursor's horizontal and vertical positions are clamped inside the layout's size.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public abstract class LayoutOffsets {
   /**
    * The condition is an exclusive-or of usePrimaryDirection and singleParagraph. When exactly one
    * of them is true, the bounding box of offset itself is used. Otherwise the box of the previous
    * character is used, clamped so offset 0 still reads index 0. Whether that box equals the
    * cursor rect is then passed on as the flag to the layout's getHorizontalPosition.
    */
   public static final float getHorizontalPosition(TextLayoutResult $this$horizontalPosition, int offset, boolean usePrimaryDirection, boolean singleParagraph) {
      return $this$horizontalPosition.getHorizontalPosition(offset,
            $this$horizontalPosition.getBoundingBox(usePrimaryDirection && !singleParagraph || !usePrimaryDirection && singleParagraph ? offset : Math.max(offset - 1, 0))
                  .equals($this$horizontalPosition.getCursorRect(offset)));
   }

   /**
    * When the offset maps to a line at or beyond the line count, the result is the unspecified
    * offset. Otherwise the cursor sits at the line's bottom, and each coordinate is coerced into
    * [0, size]. For example, with width 100 an x of 120 becomes 100, and an x of -3 becomes 0.
    */
   public static final long getCursorOffset(TextLayoutResult $this$getCursorOffset, int offset, boolean useStartOffset, boolean singleParagraph) {
      int line = $this$getCursorOffset.getLineForOffset(offset);
      if (line >= $this$getCursorOffset.getLineCount()) {
         return DensityProvider.Companion.getUnspecified();
      } else {
         float cursorHorizontalPosition = getHorizontalPosition($this$getCursorOffset, offset, useStartOffset, singleParagraph);
         float cursorVerticalPosition = $this$getCursorOffset.getLineBottom(line);
         return OffsetFactory.create(RangesKt.coerceIn(cursorHorizontalPosition, 0.0F, IntSize.getWidth($this$getCursorOffset.getSize())), RangesKt.coerceIn(cursorVerticalPosition, 0.0F, IntSize.getHeight($this$getCursorOffset.getSize())));
      }
   }
}
