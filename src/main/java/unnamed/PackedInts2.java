package unnamed;

/** Packs an int into the high 32 bits of a 64-bit value and reads it back. */
public abstract class PackedInts2 {
    public static final long pack(int high) {
        final int low = 0;
        // The low half is always zero; for example, high 1 packs to 0x100000000 before wrap.
        return PackedLongs.wrap(((long) high << 32) | (low & 0xFFFFFFFFL));
    }

    public static final int unpackHigh(long packedValue) {
        return (int) (packedValue >> 32);
    }
}
