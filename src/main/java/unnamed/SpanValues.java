/*
 * Turns a positive span count into the long Spans value and rejects zero or negative counts with
 * IllegalArgumentException.
 */
package unnamed;

public abstract class SpanValues {
    public static final long fromSpanCount(int count) {
        if(count <= 0) {
            throw new IllegalArgumentException("The span value should be higher than 0");
        } else {
            return Spans.create(count);
        }
    }
}
