/*
 * Measures the pixel bounds of a text range. When the range holds a MetricAffectingSpan,
 * getSpannedTextBounds walks the range from one span transition to the next. It applies the spans
 * active in each run to a copy of the paint, measures that run, and lays the run rectangles side
 * by side. Otherwise it measures the range with the paint as given. measureTextBounds uses the
 * CharSequence path from API 29 and the String overload before that.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public abstract class TextBoundsUtils {

   // Widens the rect by the other's width and spans both vertical extents
   private static final void unionRect(Rect $this$unionRect, Rect other) {
      $this$unionRect.right += other.width();
      // Because the bounds start as an empty 0,0,0,0 rectangle, top never rises above 0 and bottom
      // never drops below 0. For example, a run 10 wide from -8 to 2 gives right 10, top -8 and
      // bottom 2.
      $this$unionRect.top = Math.min($this$unionRect.top, other.top);
      $this$unionRect.bottom = Math.max($this$unionRect.bottom, other.bottom);
   }

   private static final void measureTextBounds(Paint $this$measureTextBounds, CharSequence text, int start, int end, Rect outRect) {
      if (Build.VERSION.SDK_INT >= 29) {
         TextBoundsApi29.getTextBounds($this$measureTextBounds, text, start, end, outRect);
      } else {
         // toString drops spans before measuring. The start and end indexes still refer to the
         // same characters.
         $this$measureTextBounds.getTextBounds(text.toString(), start, end, outRect);
      }

   }

   public static final Rect getSpannedTextBounds(TextPaint $this$getSpannedTextBounds, CharSequence text, int start, int end) {
      if (text instanceof Spanned && SpannedUtils.hasSpanInRange((Spanned)text, MetricAffectingSpan.class, start, end)) {
         Rect bounds = new Rect();
         Rect outRect = new Rect();
         TextPaint textPaint = new TextPaint();

         int nextTransition;
         for(int holding = start; holding < end; holding = nextTransition) {
            // Each run covers text where the set of metric spans does not change. The next run
            // starts at this run's end, so the loop advances until it reaches end.
            nextTransition = ((Spanned)text).nextSpanTransition(holding, end, MetricAffectingSpan.class);
            MetricAffectingSpan[] spans = ((Spanned)text).getSpans(holding, nextTransition, MetricAffectingSpan.class);
            // The paint is reset from the receiver on each run, so one run's span changes do not
            // carry into the next.
            textPaint.set($this$getSpannedTextBounds);

            for (MetricAffectingSpan it : spans) {
               // Zero-length spans are skipped because they cover no characters of the run.
               if (((Spanned)text).getSpanStart(it) != ((Spanned)text).getSpanEnd(it)) {
                  it.updateMeasureState(textPaint);
               }
            }

            measureTextBounds(textPaint, text, holding, nextTransition, outRect);
            // Runs are joined side by side: widths add up, vertical extents merge, and the left
            // edge stays at 0.
            unionRect(bounds, outRect);
         }

         return bounds;
      } else {
         // Without metric spans in the range, the receiver paint is used directly, with no copy.
         return getTextBounds($this$getSpannedTextBounds, text, start, end);
      }
   }

   public static final Rect getTextBounds(Paint $this$getTextBounds, CharSequence text, int start, int end) {
      Rect outRect = new Rect();
      measureTextBounds($this$getTextBounds, text, start, end, outRect);
      return outRect;
   }
}
