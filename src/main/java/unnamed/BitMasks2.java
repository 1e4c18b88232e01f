package unnamed;

public abstract class BitMasks2 {
    /**
     * Mask the lower 3 bit of an int
     * @param i int to be masked
     * @return the masked int
     */
    public static int maskLow3(int i) {
        // Like this 0000 0111
        return i & 0x7;
    }

    public static int combine(int i) {
        return combine(i, 0, 0);
    }

    // Combines the given flags with the fixed flag 128
    public static int combine(int i, int i1, int i2) {
        // The fourth flag is 0, so combine(i) equals i | 128.
        return combine(i, i1, i2, 0, 128);
    }

    public static int combine(int i, int i1, int i2, int i3, int i4) {
        // Plain OR: duplicate or overlapping flags collapse, and argument order does not matter.
        return i | i1 | i2 | i3 | i4;
    }

    // Mask the 3rd and 4th bit of an int 0001 1000
    public static int maskBits18(int i) {
        return i & 0x18;
    }

    // Mask the 7th and 8th bit of an int 1 1000 0000
    public static int maskBits180(int i) {
        return i & 0x180;
    }

    // Mask bit 6
    public static int maskBit40(int i) {
        return i & 0x40;
    }

    // Mask bit 5
    public static int maskBit20(int i) {
        return i & 0x20;
    }
}
