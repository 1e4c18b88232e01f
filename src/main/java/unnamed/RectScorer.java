package unnamed;

import android.graphics.RectF;

/**
 * Reduces a RectF to a single float value through measure.
 */
public interface RectScorer {
    float measure(RectF rectF);
}
