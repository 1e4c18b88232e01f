/*
 * Helpers for object arrays. checkNotNullUpTo scans the first end slots, which must not exceed the
 * length, and throws a NullPointerException naming the first null index. checkAllNotNull runs it
 * over the whole array, and copyOf copies min(old, new) elements into ArraySupport.newArray's
 * result.
 */
package unnamed;

public abstract class Preconditions2 {
    static Object checkIndexNotNull(Object elt, int index) {
        if (elt != null) {
            return elt;
        }
        throw new NullPointerException("at index " + index);
    }

    static Object[] checkAllNotNull(Object... array) {
        checkNotNullUpTo(array, array.length);
        return array;
    }

    static Object[] checkNotNullUpTo(Object[] array, int end) {
        for (int i = 0; i < end; i++) {
            checkIndexNotNull(array[i], i);
        }
        return array;
    }

    public static Object[] copyOf(Object[] original, int newLength) {
        Object[] copy = ArraySupport.newArray(original, newLength);
        System.arraycopy(original, 0, copy, 0, Math.min(original.length, newLength));
        return copy;
    }
}
