/*
 * Contract for a laid-out block of text. It covers overall size and baselines, per-line ranges and
 * geometry, and mapping between character offsets and positions. It also covers drawing, character
 * bounds, finding the range inside a rectangle, and building paths for selections, cursors and
 * lines.
 */
package unnamed;

import java.util.List;

public interface TextLayout2 {
   float getWidth();

   float getHeight();

   float getMaxIntrinsicWidth();

   float getMinIntrinsicWidth();

   float getFirstBaseline();

   float getLastBaseline();

   boolean hasRtlText();

   int getLineCount();

   int getLineStart(int lineIndex);

   int getLineEnd(int lineIndex);

   int getLineForOffset(long offset);

   int getLineForVerticalPosition(float vertical);

   float getHorizontalPosition(int offset, boolean primary);

   float getLineLeft(int lineIndex);

   float getLineRight(int lineIndex);

   float getLineTop(int lineIndex);

   float getLineBottom(int lineIndex);

   long getLineRange(int offset);

   /**
    * Two draw overloads: one takes a color given as a long, the other a paint source with an
    * alpha; both also take shadow, decoration, draw style and blend mode.
    */
   void draw(DrawScope canvas, long color, Shadow shadow, Decoration decoration, NonInstantiable drawStyle, int blendMode);

   void draw(DrawScope canvas, PaintSource paintSource, float alpha, Shadow shadow, Decoration decoration, NonInstantiable drawStyle, int blendMode);

   Bounds getBoundingBox(int offset);

   Bounds getCharacterBounds(int offset);

   /**
    * Writes the results into the caller's array starting at arrayStart rather than returning a new
    * array.
    */
   void fillCharacterBounds(long range, float[] array, int arrayStart);

   long getRangeForRect(Bounds rect, int granularity, RangeStrategy strategy);

   RangePath getSelectionPath(int start, int end);

   PositionPath getCursorPath(int offset);

   PositionPath getLinePath(int lineIndex);

   int getLineOffset(int line, boolean downstream);

   List getTextBoxes();
}
