/*
 * Tests for spans of a class with nextSpanTransition, starting one position before the range so
 * that a span starting at the range start counts. For example, a span at 0 to 3 in a 10-character
 * text gives a transition at 0, which differs from 10, so the result is true.
 */
package unnamed;

import android.text.Spanned;

public abstract class SpannedUtils {
    public static final boolean hasSpan(Spanned spanned, Class<?> klass) {
        return spanned.nextSpanTransition(-1, spanned.length(), klass) != spanned.length();
    }

    public static final boolean hasSpanInRange(Spanned spanned, Class<?> klass, int i, int j) {
        return spanned.nextSpanTransition(i - 1, j, klass) != j;
    }
}
