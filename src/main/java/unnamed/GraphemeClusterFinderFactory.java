package unnamed;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public abstract class GraphemeClusterFinderFactory {

    /**
     * GraphemeClusterSegmentFinder exists only on API 34 and later, so this must be called only on
     * those versions.
     */
    public static GraphemeClusterSegmentFinder createGraphemeClusterFinder(CharSequence text,
                                                                           TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }
}
