/*
 * Singleton that asks the platform Layout for the text range inside a rectangle, splitting the
 * text by words or by grapheme clusters. It builds a SegmentFinder for the requested granularity
 * and wraps the Kotlin predicate as the platform's rectangle test before calling getRangeForRect.
 */
package unnamed;

import android.graphics.RectF;
import android.text.SegmentFinder;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class TextRangeHelper {
    public static final TextRangeHelper INSTANCE = new TextRangeHelper();

    private TextRangeHelper() {
    }

    /**
     * Unboxes the predicate's Boolean result, so a null result would throw NullPointerException.
     */
    private static final boolean testRects(Function2 function2, RectF o, RectF o2) {
        return ((Boolean) function2.invoke(o, o2)).booleanValue();
    }

    public final int[] getRangeForRect2(@NotNull TextLayout textLayout, @NotNull RectF interestingRect, int granularity, @NotNull Function2<? super RectF, ? super RectF, Boolean> function2) {
        SegmentFinder textLayoutSegmentFinder;
        // Granularity 1 selects by words, anything else by grapheme clusters.
        if (granularity == 1) {
            textLayoutSegmentFinder = SegmentFinderFactory.INSTANCE.create(new TextRangeSpan(textLayout.getText(), textLayout.getWordIterator()));
        } else {
            TextSegmentSupport.ensureAvailable();
            textLayoutSegmentFinder = SegmentFinderAdapter.adapt(GraphemeClusterFinderFactory.createGraphemeClusterFinder(textLayout.getText(), textLayout.getTextPaint()));
        }
        // The platform returns a two-element start and end array, or null when no segment matches
        // the rectangle.
        return textLayout.getLayout().getRangeForRect(interestingRect, textLayoutSegmentFinder, (o, o2) -> testRects(function2, o, o2));
    }
}
