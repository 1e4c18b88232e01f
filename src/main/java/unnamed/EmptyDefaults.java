/*
 * Supplies empty defaults: getEmptyIntArray returns one shared zero-length array, while
 * getEmptyState builds a fresh MutableIntCollection on each call.
 */
package unnamed;

public abstract class EmptyDefaults {
    private static final MutableIntCollection emptyCollection = new MutableIntCollection(0);
    private static final int[] emptyInts = new int[0];

    public static final int[] getEmptyIntArray() {
        return emptyInts;
    }

    public static final MutableIntCollection getEmptyState() {
        return new MutableIntCollection(0, 1, null);
    }
}
