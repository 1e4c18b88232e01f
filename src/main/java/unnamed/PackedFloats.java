package unnamed;

// A packed value keeps a float in its high 32 bits and a flag in its low 32 bits.
abstract class PackedFloats {
    public static long identityOf(long value) {
        return value;
    }

    public static final float highFloat(long value) {
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static final boolean lowIsNonZero(long value) {
        return (int) (value & 4294967295L) != 0;
    }

    /**
     * Values with a non-zero low half sort first; otherwise they compare by the high float, as in
     * 1.5 against 2.0 giving -1. A NaN difference casts to 0.
     */
    public static final int compareValues(long value, long other) {
        boolean lowNonZero = lowIsNonZero(value);
        if (lowNonZero != lowIsNonZero(other)) {
            return lowNonZero ? -1 : 1;
        }
        return (int) Math.signum(highFloat(value) - highFloat(other));
    }
}
