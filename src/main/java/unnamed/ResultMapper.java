/*
 * Maps a row position through one side of a LookupTable: if that side has an entry for the row's
 * key, the side's value is used, otherwise its fallback.
 */
package unnamed;

public abstract class ResultMapper {
    public static final int mapLeft(LookupTable lookupTable, int rowPos) {
        int mapped;
        if (lookupTable.hasLeftEntry(lookupTable.leftKey(rowPos))) {
            mapped = lookupTable.leftValue(rowPos);
        } else {
            mapped = lookupTable.leftFallback(rowPos);
        }
        // -1 means unmapped, so rowPos comes back unchanged, e.g. rowPos 7 with a result of -1
        // returns 7.
        return mapped != -1 ? mapped : rowPos;
    }

    public static final int mapRight(LookupTable lookupTable, int rowPos) {
        int mapped;
        if (lookupTable.hasRightEntry(lookupTable.rightKey(rowPos))) {
            mapped = lookupTable.rightValue(rowPos);
        } else {
            mapped = lookupTable.rightFallback(rowPos);
        }
        return mapped != -1 ? mapped : rowPos;
    }
}
