package unnamed;

/** Packing operators for floating-point values. */
public abstract class FloatPacker {
    // FloatPacker is not instantiable.
    private static long packFloatBits(float value, boolean negative) {
        int bits = Float.floatToIntBits(value);
        // The float's raw bits fill the upper 32 bits and the flag fills the lowest bit. For
        // example, 1.0f with true gives 0x3F80000000000001.
        return PackedFloats.identityOf(((long) bits << 32) | (long) (negative ? 1 : 0));
    }

    /** 将浮点数和布尔值打包成一个 long 值。 */
    public static final long pack(float value, boolean negative) {
        // float 类型和 boolean 类型参数，实际上在调用 packFloatBits() 方法时，会使用到。
        return packFloatBits(value, negative);
    }
}
