/*
 * Measures a rectangle as a fixed fraction of its shorter side. Equality and the hash depend only
 * on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements RectScorer {
    private final float ratio;

    public RelativeCornerSize(float ratio) {
        this.ratio = ratio;
    }

    private static float getShortestEdge(RectF rectF) {
        return Math.min(rectF.width(), rectF.height());
    }

    @Override // unnamed.RectScorer
    public float measure(RectF rectF) {
        // Example: a ratio of 0.5 and a 100 by 40 rectangle give 0.5 × 40 = 20.
        return this.ratio * getShortestEdge(rectF);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RelativeCornerSize) {
            // Exact float comparison with no tolerance.
            return this.ratio == ((RelativeCornerSize) obj).ratio;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
