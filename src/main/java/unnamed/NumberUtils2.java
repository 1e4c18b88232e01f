/*
 * Rounds a float away from zero, then negates the integer result.
 */
package unnamed;

public abstract class NumberUtils2 {
    // Rounds away from zero.
    private static final float truncate(float value) {
        float rounded = value >= 0.0f ? (float)Math.ceil((double)value) : (float)Math.floor((double)value);
        return rounded;
    }

    public static final int negatedTruncate(float value) {
        // The cast applies before negation: 2.3f gives 3 and then -3, while -2.3f gives -3 and
        // then 3.
        return (int) NumberUtils2.truncate(value) * -1;
    }
}
