/*
 * Keeps one shared zero-length long array so callers avoid allocating empty ones.
 */
package unnamed;

public abstract class Defaults3 {
    private static final LongContainer emptyMarker = new LongContainer(0);
    private static final long[] emptyLongs = new long[0];

    public static final long[] getEmptyLongs() {
        // Every call returns the same instance.
        return emptyLongs;
    }
}
