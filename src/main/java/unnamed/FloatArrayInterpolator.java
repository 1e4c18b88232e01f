/*
 * Maps an input fraction to an output by linear interpolation in a table of evenly spaced sample
 * values, with inputs at or beyond the ends clamped to exactly 0 or 1; subclasses supply the
 * table.
 */
package unnamed;

import android.view.animation.Interpolator;

abstract class FloatArrayInterpolator implements Interpolator {

    private final float[] values;
    private final float step;

    protected FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }


    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // Example with five values (step 0.25) and input 0.6: position 2, weight (0.6 - 0.5) /
        // 0.25 = 0.4, result values[2] + 0.4 * (values[3] - values[2]). The min keeps position + 1
        // inside the array, and the table needs at least two values.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);

        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
