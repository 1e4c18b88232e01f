package unnamed;

// The indexed values live in the second half of the array.
abstract class ArrayUtil {
    public static int[] asArray(int[] array) {
        return array;
    }

    /**
     * With length 8, index 1 reads array[5]; index must stay below length / 2.
     */
    public static final int getAtOffset(int[] array, int index) {
        return array[halfLength(array) + index];
    }

    private static final int halfLength(int[] array) {
        // Integer division: for length 7 the offset is 3.
        return array.length / 2;
    }

    public static final void setAtOffset(int[] array, int index, int value) {
        array[halfLength(array) + index] = value;
    }
}
