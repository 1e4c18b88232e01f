package unnamed;

public abstract class GeometryKt {
    // Packs the raw bits of the first float into the high 32 bits and the second into the low 32 bits.
    public static final long packFloats(float first, float second) {
        // The 4294967295L mask keeps the second float's bits from sign-extending into the high
        // half. For -1.0f, bits 0xBF800000 would otherwise fill the top 32 bits with ones.
        return Size2.pack(((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 4294967295L));
    }

    public static final long centerOf(long size) {
        // This exact value is treated as an unspecified size and is checked before halving.
        if (size == 9205357640488583168L) {
            Assertions2.fail("Size is unspecified");
        }
        // Halves the high-half float and the low-half float. For example, 100 and 40 give 50 and
        // 20.
        return OffsetFactory.create(Float.intBitsToFloat((int) (size >> 32)) / 2.0f, Float.intBitsToFloat((int) (size & 4294967295L)) / 2.0f);
    }

    public static final Bounds toRect(long size) {
        return RectFactory.toBounds(DensityProvider.Companion.getDensity(), size);
    }
}
