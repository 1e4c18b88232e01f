/*
 * Removes placeholder spans from a Spannable over each range in a list of annotated string ranges.
 * applySpans checks each range's item with NullCheck.checkNull, then clears every PlaceholderSpan
 * that overlaps that range.
 */
package unnamed;

import android.text.Spannable;

import java.util.List;

public abstract class SpanUtils {
    private static final void removeSpans(Spannable spannable, Placeholder placeholder, int start, int end, Density density) {
        // getSpans returns spans overlapping start to end, so for a range of 3 to 5 a span at 4 to
        // 6 is removed as well.
        Object[] spans = spannable.getSpans(start, end, PlaceholderSpan.class);
        int length = spans.length;
        int index = 0;
        while (index < length) {
            Object obj = spans[index];
            index++;
            spannable.removeSpan((PlaceholderSpan) obj);
        }
    }

    public static final void applySpans(Spannable spannable, List list, Density density) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AnnotatedString.AnnotatedStringRange range = (AnnotatedString.AnnotatedStringRange) list.get(i);
            NullCheck.checkNull(range.getItem());
            removeSpans(spannable, null, range.getStart(), range.getEnd(), density);
        }
    }
}
