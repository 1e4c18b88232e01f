/*
 * Adapts plain byte arrays to ArrayAdapterInterface: each element counts as one byte and new
 * arrays are allocated zero-filled.
 */
package unnamed;

public final class ByteArrayPool implements ArrayAdapterInterface {
    @Override
    public int getElementSize() {
        return 1;
    }

    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getArrayLength(Object array) {
        // Casts before delegating, so any argument other than a byte[] throws ClassCastException.
        return this.getArrayLength((byte[])array);
    }
}
